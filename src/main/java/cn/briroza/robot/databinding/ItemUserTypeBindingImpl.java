/*
 * Binds a user-type item: the name text shows data.userType.desc, and a click on the root forwards
 * data and position to the item presenter. The setters for position, itemP and data each set their
 * own dirty bit (0x2, 0x4, 0x8), notify observers and request a rebind; invalidateAll sets 0x10.
 * executeBindings clears the bits under the lock. It refreshes the text when 0x8 or 0x10 is set
 * and attaches the shared click callback only on 0x10. The callback object routes clicks back into
 * _internalCallbackOnClick with source id 1.
 */
package cn.briroza.robot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemUserTypeBindingImpl extends ItemUserTypeBinding implements cn.briroza.robot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the head and select images; the name text is found at slot 1 through
        // its binding tag.
        sViewsWithIds.put(R.id.head_iv, 2);
        sViewsWithIds.put(R.id.select_iv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUserTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, name text 1, head image 2, select image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no bean is observed, so changes inside data trigger no rebind, and
        // only a new setData does.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameTx is written by executeBindings, so its mapping tag is cleared like the root's.
        this.nameTx.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.briroza.robot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and the only bit that attaches the click listener.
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
            setData((cn.briroza.robot.logic.bean.ListByUserType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stored only: no dirty bit and no rebind, and clicks go to itemP, not to this listener.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is read at click time in the callback. Bit 0x2 matches neither 0x18 nor 0x10,
        // so the pass it triggers changes no view.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        // 0x4 likewise matches neither mask in executeBindings; the presenter is read again on
        // each click.
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemP);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.ListByUserType Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 falls within mask 0x18, so the name text is re-read on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        java.lang.String dataUserTypeDesc = null;
        cn.briroza.robot.logic.bean.UserType dataUserType = null;
        cn.briroza.robot.logic.bean.ListByUserType data = mData;

        // 0x18 = 0x10 | 0x8, meaning a full rebind or a new data bean. With dirtyFlags 0x8, 0x8 &
        // 0x18 = 0x8 and desc is read; with 0x2 the result is 0 and nothing is read.
        if ((dirtyFlags & 0x18L) != 0) {



                if (data != null) {
                    // read data.userType
                    dataUserType = data.getUserType();
                }


                // Null data or a null userType leaves desc null, which clears the name text.
                if (dataUserType != null) {
                    // read data.userType.desc
                    dataUserTypeDesc = dataUserType.getDesc();
                }
        }
        // Only the full-rebind bit reattaches the listener, and it is the same object each time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTx, dataUserTypeDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        // data
        cn.briroza.robot.logic.bean.ListByUserType data = mData;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;



        // A click with no presenter set does nothing; data and position may be null and are passed
        // as they are.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {




            // Every click takes this path, since mCallback1 with id 1 is the only callback
            // created.
            itemP.onItemClick(data, position);
        }
    }
}
