/*
 * Fills the view fields of HuibenFragmentBinding from an inflated huiben_fragment tree and tracks
 * whether a binding pass is pending. The static table maps view ids to slots. mapBindings then
 * fills a four-slot array where slot 0 is the root RelativeLayout and slots 1 to 3 hold
 * includeTop, the title and the web view. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * non-zero.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class HuibenFragmentBindingImpl extends HuibenFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes must stay below the array size given to mapBindings: the highest slot here
        // is 3, so the size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeTop, 1);
        sViewsWithIds.put(R.id.bbtv_title, 2);
        sViewsWithIds.put(R.id.test_bridge_webView, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public HuibenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HuibenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickListener belongs to this layout. Any other id returns false and stores nothing.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener only; it sets no dirty bit and requests no rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; no view is written here, so a pass only turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
