/*
 * Declares the binding for the item_share_people layout. It holds public handles to a delete image
 * and a head image, plus four bindable variables kept in protected fields: click listener, item
 * presenter, user bean and position. Factories without a component take DataBindingUtil's default
 * and delegate to the overloads that pass the layout id to ViewDataBinding. Getters return the
 * stored fields. All setters are abstract and left to the subclass, which decides which of them
 * trigger a rebind.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.UserBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemSharePeopleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Handle to the delete icon; final, and set once by the constructor.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView headIv;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected BaseItemPresenter mItemP;

  /**
   * The subclass's setter registers this bean so its property changes can trigger rebinds.
   */
  @Bindable
  protected UserBean mData;

  @Bindable
  protected Integer mPosition;

  /**
   * The order of delete and headIv here must match the order in which the subclass passes them.
   */
  protected ItemSharePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView headIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.headIv = headIv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter ItemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setData(@Nullable UserBean Data);

  @Nullable
  public UserBean getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * attachToRoot is handed to the inflater unchanged.
   */
  public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSharePeopleBinding>inflateInternal(inflater, R.layout.item_share_people, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSharePeopleBinding>inflateInternal(inflater, R.layout.item_share_people, null, false, component);
  }

  public static ItemSharePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.item_share_people.
    return (ItemSharePeopleBinding)bind(component, view, R.layout.item_share_people);
  }
}
