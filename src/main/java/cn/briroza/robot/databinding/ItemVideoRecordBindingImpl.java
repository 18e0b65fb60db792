/*
 * Binds a VideoRecordBean to the item_video_record row and turns a tap on the row into a presenter
 * call. setData registers the bean in observer slot 0 and sets bit 0x1, setPosition sets 0x4,
 * setItemP sets 0x8, and invalidateAll sets 0x10. executeBindings takes and clears these bits
 * under synchronized(this). Bit 0x10 attaches mCallback3 to the root LinearLayout, and bits 0x11
 * refresh leftText from the bean's content. A tap reaches _internalCallbackOnClick, which calls
 * onItemClick with the current bean and position, so the presenter and position affect clicks
 * only, never the text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;
import cn.briroza.robot.generated.callback.OnClickListener;
import cn.briroza.robot.logic.bean.VideoRecordBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public class ItemVideoRecordBindingImpl extends ItemVideoRecordBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only right_text is found by id, at bindings index 2; the root and leftText are found by
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right_text, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback3;

  public ItemVideoRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 is leftText and 2 is rightText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot that setData fills through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // rightText's tag is left untouched because it was found by id, not by tag.
    this.leftText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit that attaches the click listener, so the listener is set on the
        // first pass and after each full invalidation.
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
    // Unknown ids return false. A value of the wrong type for a known id fails at the cast with
    // ClassCastException.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.itemP == variableId) {
      setItemP((BaseItemPresenter) variable);
    }
    else if (BR.data == variableId) {
      setData((VideoRecordBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stored without a dirty bit or rebind; row taps go through mCallback3, not this field.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // The bit is set, but executeBindings never reads position; the value takes effect when
        // _internalCallbackOnClick reads it at tap time.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        // Like position, the presenter changes nothing on screen; it is read only when the row is
        // tapped.
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemP);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable VideoRecordBean Data) {
        // Registers the new bean in slot 0 before storing it. Changes the bean reports then arrive
        // in onFieldChange with localFieldId 0, and the previous bean's registration is replaced.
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
        // Slot 0 is the only registered slot, and it holds the bean from setData.
        return onChangeData((VideoRecordBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(VideoRecordBean Data, int fieldId) {
    // BR._all means every property changed, so the data is marked dirty. Any other property id
    // returns false and causes no rebind.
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
      // Taking and clearing under the lock means a setter running during this pass sets a new bit
      // and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
    java.lang.String dataContent = null;
    cn.briroza.robot.logic.bean.VideoRecordBean data = mData;

    // Example: setData leaves 0x1, and 0x1 & 0x11 = 0x1, so content is read; setPosition alone
    // leaves 0x4, and 0x4 & 0x11 = 0, so leftText is untouched. A null bean leaves dataContent
    // null and writes null into leftText.
    if ((dirtyFlags & 0x11L) != 0) {



                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                }
    }
    // mCallback3 never changes, so it is reattached only on a full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

        this.mboundView0.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        TextViewBindingAdapter.setText(this.leftText, dataContent);
    }
  }
  /**
   * sourceId is 1 for mCallback3, the only callback this binding creates, and the method does not
   * check it.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP
        cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter itemP = mItemP;
        // data
        cn.briroza.robot.logic.bean.VideoRecordBean data = mData;



        // A tap with no presenter set does nothing. Otherwise data and position are passed exactly
        // as stored, and either may be null.
        if((itemP) != null) {
            itemP.onItemClick(data, position);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
