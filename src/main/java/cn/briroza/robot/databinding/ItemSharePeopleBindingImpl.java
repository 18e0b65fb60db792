/*
 * Binds a user bean's mobile number into the share-people item's text view. setData registers the
 * bean in observable slot 0, sets bit 0x1 and requests a rebind. Later property events from the
 * bean come back through onFieldChange to onChangeData, which sets 0x1 or 0x10. executeBindings
 * copies and clears the dirty bits under the lock, then reads the mobile only when a
 * mobile-related bit is set. The other setters only store their values.
 */
package cn.briroza.robot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemSharePeopleBindingImpl extends ItemSharePeopleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view at slot 1 has no id entry here and is found through its binding tag
        // instead.
        sViewsWithIds.put(R.id.head_iv, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The text view that shows the mobile number; it is written only in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSharePeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, mobile text 1, head image 2, delete image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSharePeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the slot the data bean is registered in; delete comes from
        // bindings[3] and headIv from bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty after setup, so the first executeBindings writes the mobile text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means a new data bean, 0x10 means the bean's mobile changed, and
                // 0x20 means a full rebind.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the id; a wrong-typed value throws ClassCastException at the cast.
        boolean variableSet = true;
        // clickListener
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        // position
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        // itemP
        else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        }
        // data
        else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stored only; with no dirty bit or rebind, calling setClickListener alone does not
        // refresh any view.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }

    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.UserBean Data) {
        // Moves the slot-0 listener from the previous bean to this one; passing null only clears
        // the slot.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the mobile, even if the bean's own
            // fields are unchanged.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that data changed, then schedules the rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the data bean, is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.briroza.robot.logic.bean.UserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.briroza.robot.logic.bean.UserBean Data, int fieldId) {
        // A whole-object change (BR._all) is treated like a new bean and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under one lock means a setter that runs during binding
        // leaves fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMobile = null;
        // Reads the field once, so the whole pass uses one bean.
        cn.briroza.robot.logic.bean.UserBean data = mData;

        // 0x31 = 0x20 | 0x10 | 0x1. A full rebind, a mobile change or a new bean each refresh
        // the mobile text.
        if ((dirtyFlags & 0x31L) != 0) {



                // A null bean leaves dataMobile null, which clears the text.
                if (data != null) {
                    // read data.mobile
                    dataMobile = data.getMobile();
                }
        }
        // Same mask as above: with dirtyFlags 0x10, 0x10 & 0x31 = 0x10, which is non-zero, so the
        // text is written.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMobile);
        }
    }
}
