/*
 * Binds a VideoDetailBean to the item_video_detail row: leftText shows the bean's type name, and
 * rightText shows its post time formatted by DateUtil.millisToYMDHMString. Pending work is kept in
 * mDirtyFlags, guarded by synchronized(this). The constructor and invalidateAll set bit 0x10 and
 * setData sets 0x8. executeBindings takes and clears the flags, then rewrites both texts if either
 * bit was set. The click listener, position and presenter are stored but set no bit and are never
 * read here, so changing only those never rebinds the row.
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
import cn.briroza.robot.logic.bean.VideoDetailBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;
import cn.briroza.xframework.core.common.utils.DateUtil;

public class ItemVideoDetailBindingImpl extends ItemVideoDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null, so all three views are found by binding tag: index 0 is the root
    // LinearLayout, and 1 and 2 are the left and right TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // The tags served only to locate the views in mapBindings and are reset to null once the views
    // are captured.
    this.leftText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightText.setTag(null);
    setRootTag(root);
    // Starts with everything dirty, so the first executeBindings fills both texts even if setData
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces any pending bits; 0x10 on its own still matches the
        // 0x18 mask in executeBindings.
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
    // Dispatches on the BR id. An id other than these four returns false, and a value of the wrong
    // type for a known id throws ClassCastException at the cast.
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
      setData((VideoDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }
    @Override
    public void setData(@Nullable VideoDetailBean Data) {
        // The field is written before the dirty bit is set, so an executeBindings that sees the
        // bit also reads the new bean from mData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners on this binding first, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setData that arrives during this pass
      // sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dateUtilMillisToYMDHMStringDataPosttime = null;
    cn.briroza.robot.logic.bean.VideoDetailBean data = mData;
    java.lang.String dataTypeName = null;
    long dataPosttime = 0L;

    // Example: after only setData, dirtyFlags is 0x8, and 0x8 & 0x18 = 0x8, so this block runs;
    // after invalidateAll, 0x10 & 0x18 = 0x10 also runs it.
    if ((dirtyFlags & 0x18L) != 0) {



                // With a null bean, dataTypeName stays null and dataPosttime stays 0. DateUtil is
                // still called with 0, so rightText shows whatever that formatting returns.
                if (data != null) {
                    // read data.typeName
                    dataTypeName = data.getTypeName();
                    // read data.posttime
                    dataPosttime = data.getPosttime();
                }


                // read DateUtil.millisToYMDHMString(data.posttime)
                dateUtilMillisToYMDHMStringDataPosttime = DateUtil.millisToYMDHMString(dataPosttime);
    }
    // Uses the same mask as the block above, so the texts are written exactly when their values
    // were just computed.
    if ((dirtyFlags & 0x18L) != 0) {

        TextViewBindingAdapter.setText(this.leftText, dataTypeName);
        TextViewBindingAdapter.setText(this.rightText, dateUtilMillisToYMDHMStringDataPosttime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
