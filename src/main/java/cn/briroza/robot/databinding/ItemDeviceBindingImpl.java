/*
 * Fills a device row from a DeviceBean and forwards taps and long presses on the whole row to a
 * BaseItemPresenter. Each setter stores its value, sets its dirty bit and schedules a rebind;
 * setData also observes the bean as field 0, and onChangeData turns a whole-bean notice into the
 * data bit and a midName notice into its own bit. executeBindings copies and clears the flags
 * under the object lock, then re-reads mid, midName or both depending on which bits are set, and
 * attaches both row callbacks on a full rebind. The callbacks read data, position and presenter at
 * gesture time.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding implements cn.briroza.robot.generated.callback.OnClickListener.Listener, cn.briroza.robot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // device_iv and swith_btn are found by view id into slots 3 and 4; the root, deviceTx and
        // deviceSn come from binding tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.device_iv, 3);
        sViewsWithIds.put(R.id.swith_btn, 4);
    }
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners report back through this class's _internalCallback methods, with source ids 1
     * and 2.
     */
    private final android.view.View.OnLongClickListener mCallback2;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, one per view in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            );
        this.deviceSn.setTag(null);
        this.deviceTx.setTag(null);
        this.itemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.briroza.robot.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.briroza.robot.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting flags; the full-rebind bit alone drives every
                // write in executeBindings, since it is part of each mask tested there.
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
        // Handles three ids; unlike the chat rows there is no clickListener here, so that id
        // returns false.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemP == variableId) {
            setItemP((cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.briroza.robot.logic.bean.DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemP);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.briroza.robot.logic.bean.DeviceBean Data) {
        // Moves observation to the new bean, so midName notices from a replaced bean stop reaching
        // this row.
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
                return onChangeData((cn.briroza.robot.logic.bean.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.briroza.robot.logic.bean.DeviceBean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.midName) {
            // Example: a notice for midName alone gives flags 0x8, which refreshes deviceTx but,
            // as 0x8 & 0x11 = 0, leaves deviceSn and mid untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Notices for any other field are ignored and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        cn.briroza.robot.logic.bean.DeviceBean data = mData;
        // data.midName
        java.lang.String dataMidName = null;
        // data.mid
        java.lang.String dataMid = null;

        // 0x19 is data 0x1, data.midName 0x8 and full rebind 0x10. midName is re-read for any of
        // them.
        if ((dirtyFlags & 0x19L) != 0) {

            // read data.midName
            if ((data) != (null)) {
                dataMidName = data.getMidName();
            }

            // mid is read only for 0x11, so a midName change skips it.
            if ((dirtyFlags & 0x11L) != 0) {

                // read data.mid
                if ((data) != (null)) {
                    dataMid = data.getMid();
                }
            }
        }
        // After setData the flags are 0x1: 0x1 & 0x11 = 1, so deviceSn gets mid; null data sets
        // both texts to null.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceSn, dataMid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceTx, dataMidName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind; later data changes need no reattachment since the
            // callbacks read current values when triggered.
            this.itemView.setOnClickListener(mCallback1);
            this.itemView.setOnLongClickListener(mCallback2);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = getPosition();
        cn.briroza.robot.logic.bean.DeviceBean data = getData();
        // itemP
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = getItemP();
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // itemP.onItemLongClick(data, position)
        boolean itemPOnItemLongClickDataPositionInt = false;
        itemPJavaLangObjectNull = (itemP) != (null);



        if (itemPJavaLangObjectNull) {






            // The presenter's result is returned, so it decides whether the long press is
            // consumed.
            itemPOnItemLongClickDataPositionInt = itemP.onItemLongClick(data, position.intValue());
            return itemPOnItemLongClickDataPositionInt;
        }
        // With no presenter the long press is reported as not handled.
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        cn.briroza.robot.logic.bean.DeviceBean data = getData();
        // position
        java.lang.Integer position = getPosition();
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // itemP
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = getItemP();

        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {




            // Click passes the boxed position as is, while the long-click path unboxes it with
            // intValue.
            itemP.onItemClick(data, position);
        }
    }
    // dirty flags: 0x1L data, 0x2L position, 0x4L itemP, 0x8L data.midName, 0x10L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
