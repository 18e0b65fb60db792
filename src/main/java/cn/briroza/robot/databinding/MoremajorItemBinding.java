/*
 * Declares the views and variables bound in the moremajor_item layout: three TextViews and two
 * ImageViews captured at construction, plus a click listener and a MajorClassBean.Majors item held
 * as @Bindable fields. Instances come from the inflate overloads, which inflate
 * R.layout.moremajor_item through ViewDataBinding.inflateInternal, or from bind, which wraps a
 * view already inflated from that layout. Reads go through the getters here. Writes go through
 * abstract setters, whose implementation decides what a new value rebinds.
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
import cn.briroza.robot.edu.bean.MajorClassBean;

public abstract class MoremajorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonyueke;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivbg;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tv;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected MajorClassBean.Majors mUser;

  /**
   * The five views must be passed in this order, buttonyueke, content, ivbg, tag, tv, because they
   * are assigned by position.
   */
  protected MoremajorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonyueke, TextView content, ImageView ivbg, ImageView tag, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonyueke = buttonyueke;
    this.content = content;
    this.ivbg = ivbg;
    this.tag = tag;
    this.tv = tv;
  }

  /**
   * Abstract, so any rebind on a new listener depends on the implementation.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The item is held as mUser and returned unchanged by getUser, including null.
   */
  public abstract void setUser(@Nullable MajorClassBean.Majors User);

  @Nullable
  public MajorClassBean.Majors getUser() {
    return mUser;
  }

  @NonNull
  public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MoremajorItemBinding>inflateInternal(inflater, R.layout.moremajor_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, which the caller must attach.
    return ViewDataBinding.<MoremajorItemBinding>inflateInternal(inflater, R.layout.moremajor_item, null, false, component);
  }

  public static MoremajorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoremajorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from moremajor_item, since the layout id selects the binding
    // type.
    return (MoremajorItemBinding)bind(component, view, R.layout.moremajor_item);
  }
}
