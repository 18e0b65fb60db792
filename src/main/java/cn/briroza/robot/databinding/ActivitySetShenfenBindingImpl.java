/*
 * Binds the activity_set_shenfen layout. The constructor collects the layout's views into a
 * six-slot array, hands them to the base class and schedules a full first bind. Setting the click
 * listener marks a dirty bit and requests a rebind, and executeBindings then copies the listener
 * onto the addDevice, close and root views. The dirty bits in mDirtyFlags are read and changed
 * under the instance lock, so setters on one thread and executeBindings on another do not lose
 * updates.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.EquipmentGet;

public class ActivitySetShenfenBindingImpl extends ActivitySetShenfenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; each value is that view's slot in
        // the bindings array, so head_iv lands at 4 and recyclerView at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_iv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySetShenfenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the top RelativeLayout, slots 1 to 3 are the root, close and addDevice views that
     * carry binding expressions, and slots 4 and 5 come from sViewsWithIds.
     */
    private ActivitySetShenfenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
            );
        this.addDevice.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // this.root is the layout view held in the field, while setRootTag below receives the
        // constructor's root parameter, which is the top-level view.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the full-refresh bit 0x4 and requests the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((EquipmentGet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable EquipmentGet Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit 0x1 comes from setClickListener and 0x4 from invalidateAll, and mask 0x5 tests both.
        // After the constructor, the flags are 0x4; 0x4 & 0x5 is nonzero, so the listener, even a
        // null one, is set on all three views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
            this.addDevice.setOnClickListener(clickListener);
            this.close.setOnClickListener(clickListener);
            this.root.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
