/*
 * Binds a UsageBean to the item_baobao_rz row: on each pass triggered by data or invalidation,
 * appName shows data.appName and the TextView in mboundView2 shows data.launchCount as text.
 * setData stores the bean, sets its dirty bit, notifies BR.data and requests a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the lock and writes both texts. The
 * other variables set through setVariable are only stored. UsageBean is not registered as
 * observable (local field count 0), so edits inside the bean show only after setData or
 * invalidateAll.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemBaobaoRzBindingImpl extends ItemBaobaoRzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        // Only icon and tvSS are looked up by id; appName and the launch-count TextView take slots
        // 1 and 2 without an id entry, and the root takes slot 0, so five slots are needed.
        sViewsWithIds.put(R.id.tvSS, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemBaobaoRzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaobaoRzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // appName, the root and the launch-count view get their tags reset to null; icon and tvSS
        // keep theirs.
        this.appName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Any id other than position, itemP, clickListener and data returns false.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.UsageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.UsageBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in, so a pending invalidate bit set by invalidateAll survives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        // Calls the base requestRebind directly, which schedules executeBindings rather than
        // running it now.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.briroza.robot.logic.bean.UsageBean data = mData;
        java.lang.String dataAppName = null;
        java.lang.String dataLaunchCountJavaLangString = null;
        int dataLaunchCount = 0;

        // 0x18 is the data bit 0x8 from setData or the invalidate bit 0x10, so either one
        // refreshes both texts.
        if ((dirtyFlags & 0x18L) != 0) {



                // With null data, appName gets null text and the count stays 0, so the second view
                // shows "0".
                if (data != null) {
                    // read data.launchCount
                    dataLaunchCount = data.getLaunchCount();
                    // read data.appName
                    dataAppName = data.getAppName();
                }


                // read ("") + (data.launchCount)
                dataLaunchCountJavaLangString = ("") + (dataLaunchCount);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, dataAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLaunchCountJavaLangString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
