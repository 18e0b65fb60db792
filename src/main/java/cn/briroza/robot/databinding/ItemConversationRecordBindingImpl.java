/*
 * Shows a ChatRecordBean's content in leftText and makes the whole row clickable, handing clicks
 * to the row's BaseItemPresenter with the current bean and position. setData, setPosition and
 * setItemP each store their value, set their own dirty bit, call notifyPropertyChanged and
 * schedule a rebind; setData also observes the bean as field 0 so its change notices set the data
 * bit through onFieldChange. executeBindings copies and clears the flags under the object lock,
 * writes the text on the data or full-rebind bit and attaches the click callback on the
 * full-rebind bit only.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemConversationRecordBindingImpl extends ItemConversationRecordBinding implements cn.briroza.robot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // right_text is found by view id into slot 2; the root layout and leftText come from
        // binding tags in slots 0 and 1.
        sViewsWithIds.put(R.id.right_text, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * One listener object, created in the constructor, that routes clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback3;

    public ItemConversationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConversationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent constructor: leftText from slot 1, rightText from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.leftText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.briroza.robot.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 exists, so the first pass, carrying the full-rebind bit, has a
        // listener to attach to rootLayout.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.ChatRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stored only; the row's click goes through mCallback3, not this field.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemP);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.ChatRecordBean Data) {
        // Switches observation from the previous bean to this one, so changes on a replaced bean
        // no longer dirty this row.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.briroza.robot.logic.bean.ChatRecordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.briroza.robot.logic.bean.ChatRecordBean Data, int fieldId) {
        // BR._all means all properties. Any change notice marks data dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the same lock lets a setter that races with this pass keep its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        cn.briroza.robot.logic.bean.ChatRecordBean data = mData;
        java.lang.String dataContent = null;

        // After setData the flags are 0x1, and 0x1 & 0x11 = 1, so content is read; with null data
        // the text is cleared to null.
        if ((dirtyFlags & 0x11L) != 0) {

                // read data != null
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // read data.content
                    dataContent = data.getContent();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, dataContent);
        }
        // Attached only on a full rebind, normally the first pass; the callback reads mData and
        // the position when clicked, so later data changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.briroza.robot.logic.bean.ChatRecordBean data = mData;
        // itemP
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        itemPJavaLangObjectNull = (itemP) != (null);
        // With no presenter set, a click does nothing.
        if (itemPJavaLangObjectNull) {




            // Position is read at click time and passed as the stored Integer; data may be null
            // and is passed unchecked.
            itemP.onItemClick(data, getPosition());
        }
    }
    // dirty flags: 0x1L data, 0x4L position, 0x8L itemP, 0x10L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
