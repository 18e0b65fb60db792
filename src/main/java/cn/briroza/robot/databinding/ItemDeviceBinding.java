/*
 * Gives typed access to the R.layout.item_device row: a device image, two text views, the root
 * RelativeLayout named itemView and a QMUIRoundButton, plus three bindable values (a
 * BaseItemPresenter, a DeviceBean and a position) whose setters a subclass implements. Unlike the
 * chat rows it has no click-listener variable. Its inflate and bind factories all resolve through
 * ViewDataBinding by that layout id.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceTx;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final QMUIRoundButton swithBtn;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected DeviceBean mData;

  @Bindable
  protected Integer mPosition;

  /**
   * The five views arrive already located by the subclass; itemView is the tree's root, taken from
   * slot 0.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIv, TextView deviceSn, TextView deviceTx, RelativeLayout itemView,
      QMUIRoundButton swithBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIv = deviceIv;
    this.deviceSn = deviceSn;
    this.deviceTx = deviceTx;
    this.itemView = itemView;
    this.swithBtn = swithBtn;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter itemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  /**
   * Abstract so the subclass can observe the bean for field-level change notices.
   */
  public abstract void setData(@Nullable DeviceBean data);

  @Nullable
  public DeviceBean getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned unattached, taking layout params from root when
    // one is given.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the returned root has no container and no layout params from
    // one.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_device, since the binding is
    // looked up by that layout id.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
