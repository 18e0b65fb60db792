/*
 * Implements the main menu item binding. It maps the layout's views into an array, keeps a long of
 * dirty bits guarded by synchronizing on this, and routes variables set by id to plain field
 * setters. Construction ends with invalidateAll, which sets bit 0x8 and asks for a rebind.
 * executeBindings then only clears the bits, because no view here reads a variable. Change
 * callbacks from the base class reach onChangeData through slot 0.
 */
package cn.briroza.robot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemMainMenuBindingImpl extends ItemMainMenuBinding  {

    /**
     * There are no included layouts, so the mapper has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the menu_tx id to slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_tx, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 2 covers slot 0 (root) and slot 1 (menu_tx).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single slot 0 handled by onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the mapper read, and setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are dropped and only 0x8 remains.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some bit is set that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known ids; any other id changes nothing and yields
        // false.
        boolean variableSet = true;
        // position
        if (BR.position == variableId) {
            // A value of the wrong type throws ClassCastException at these casts.
            setPosition((Integer) variable);
        }
        // itemP
        else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        }
        // data
        else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }

    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }

    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.DeviceBean Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.briroza.robot.logic.bean.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.briroza.robot.logic.bean.DeviceBean Data, int fieldId) {
        // Only BR._all marks data dirty. Any other property change returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, so hasPendingBindings reports false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
