/*
 * Declares the views and variables bound in the item_video_detail layout, and the static methods
 * that create a binding for it. A caller gets an instance from an inflate overload, which inflates
 * R.layout.item_video_detail, or from bind, which wraps a view already inflated from that layout.
 * Each path uses DataBindingUtil's default component unless the caller passes one. The two
 * TextViews are fixed at construction. The four @Bindable variables are read through the getters
 * here and written only through abstract setters, so the subclass decides which writes cause a
 * rebind.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.VideoDetailBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected VideoDetailBean mData;

  /**
   * The subclass passes in both TextViews already found in the inflated hierarchy;
   * _localFieldCount sizes the observer slots the superclass keeps for observable variables.
   */
  protected ItemVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Each setter is abstract, so the concrete binding chooses whether storing a value also marks it
   * dirty and schedules executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter ItemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setData(@Nullable VideoDetailBean Data);

  @Nullable
  public VideoDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A layout that needs a custom binding component must use the overload that takes one, because
    // this one always passes the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, null, false, component);
  }

  public static ItemVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view coming from item_video_detail, since the layout id decides which
    // binding type the lookup returns.
    return (ItemVideoDetailBinding)bind(component, view, R.layout.item_video_detail);
  }
}
