/*
 * Binds a ChatBean to the item_chat_0 row by showing data.content in the TextView held in
 * mboundView1, and keeps that text current when the bean reports a whole-object change. setData
 * moves the observer in local slot 0 to the new bean, sets its dirty bit and requests a rebind.
 * Later notifications come back through onFieldChange and onChangeData, which set the same bit.
 * executeBindings snapshots and clears mDirtyFlags under the lock and writes the text when that
 * bit or the invalidate bit is set. The clickListener, itemP and position setters only store
 * values.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemChat0BindingImpl extends ItemChat0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only headIv is found by id; slot 0 is the root and slot 1 the text view, so mapBindings
        // needs three slots.
        sViewsWithIds.put(R.id.head_iv, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemChat0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemChat0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the slot that setData registers data in.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than clickListener, position, itemP and data returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        } else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.ChatBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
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
    public void setData(@Nullable cn.briroza.robot.logic.bean.ChatBean Data) {
        // Moves the observer in local slot 0 from the previous bean to Data; passing null drops
        // it, so the old bean can no longer trigger rebinds.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // OR keeps any invalidate bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is data; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeData((cn.briroza.robot.logic.bean.ChatBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(cn.briroza.robot.logic.bean.ChatBean Data, int fieldId) {
        // Only BR._all, a whole-object change, marks data dirty. Changes to single properties
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is now dirty, so it requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.briroza.robot.logic.bean.ChatBean data = mData;
        java.lang.String dataContent = null;

        // 0x11 combines the data bit 0x1 from setData and onChangeData with the invalidate bit
        // 0x10, so either one rewrites the text.
        if ((dirtyFlags & 0x11L) != 0) {


            // Null data leaves dataContent null, so the text view is given null text.
            if (data != null) {
                // read data.content
                dataContent = data.getContent();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
