/*
 * Declares the binding for the item_user_type layout. It has handles to a head image, a name text
 * view and a select image, plus four bindable variables: click listener, a ListByUserType data
 * bean, an item presenter and a position. Getters read the protected fields. Setters are abstract
 * and filled in by the subclass, which also wires the root's click to the presenter. The static
 * factories fetch DataBindingUtil's default component when none is given and pass
 * R.layout.item_user_type to ViewDataBinding.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.ListByUserType;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemUserTypeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTx;

  /**
   * Exposed for callers; the binding itself writes nothing to this view.
   */
  @NonNull
  public final ImageView selectIv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass shows this bean's user type desc as the name text.
   */
  @Bindable
  protected ListByUserType mData;

  @Bindable
  protected BaseItemPresenter mItemP;

  /**
   * Passed together with the data bean to the presenter's onItemClick when the root is clicked.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive as head image, name text and select image, and are stored in that order.
   */
  protected ItemUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIv, TextView nameTx, ImageView selectIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.nameTx = nameTx;
    this.selectIv = selectIv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable ListByUserType Data);

  @Nullable
  public ListByUserType getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter ItemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates into the given parent; attachToRoot goes straight to the inflater.
   */
  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserTypeBinding>inflateInternal(inflater, R.layout.item_user_type, root, attachToRoot, component);
  }

  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent, not attached.
    return ViewDataBinding.<ItemUserTypeBinding>inflateInternal(inflater, R.layout.item_user_type, null, false, component);
  }

  public static ItemUserTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id.
    return (ItemUserTypeBinding)bind(component, view, R.layout.item_user_type);
  }
}
