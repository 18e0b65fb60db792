/*
 * Gives typed access to the views and variables of the R.layout.item_chat_1 chat row: the head
 * image, the message text, and four bindable values (a click listener, a ChatBean, a
 * BaseItemPresenter and a position) whose setters a subclass must implement. Every inflate and
 * bind factory ends in a ViewDataBinding call keyed by that layout id, which builds or looks up
 * the binding for the view tree. A caller inflates or binds once, then sets variables, and the
 * subclass decides which of them reach the views.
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
import cn.briroza.robot.logic.bean.ChatBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemChat1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView messageTx;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ChatBean mData;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected Integer mPosition;

  /**
   * The local field count goes to ViewDataBinding, which keeps one observer slot per field that a
   * subclass may register for change notices.
   */
  protected ItemChat1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIv, TextView messageTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.messageTx = messageTx;
  }

  /**
   * Abstract so the subclass chooses whether a new value marks anything dirty and schedules a
   * rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable ChatBean data);

  @Nullable
  public ChatBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter itemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemChat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot false, as in a list adapter, the row is
    // returned unattached so its container can add it later.
    return ViewDataBinding.<ItemChat1Binding>inflateInternal(inflater, R.layout.item_chat_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChat1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChat1Binding>inflateInternal(inflater, R.layout.item_chat_1, null, false, component);
  }

  public static ItemChat1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChat1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_1, because the lookup is keyed by
    // that layout id.
    return (ItemChat1Binding)bind(component, view, R.layout.item_chat_1);
  }
}
