/*
 * Declares the binding for the item_other_call layout. It exposes a camera encode preview view and
 * a name text view, plus one bindable click listener. The static inflate and bind factories
 * resolve the default component when none is given. They then pass R.layout.item_other_call to
 * ViewDataBinding, which returns the binding for that layout; the subclass implements the listener
 * setter.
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

import com.tutk.libTUTKMedia.CameraEncodePreview;

public abstract class ItemOtherCallBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CameraEncodePreview encodePreview;

  @NonNull
  public final TextView nameTx;

  /**
   * Read back through getClickListener and written through the abstract setter.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Both views come from the subclass's lookup and are stored here in final fields.
   */
  protected ItemOtherCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraEncodePreview encodePreview, TextView nameTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.encodePreview = encodePreview;
    this.nameTx = nameTx;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  public static ItemOtherCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherCallBinding>inflateInternal(inflater, R.layout.item_other_call, root, attachToRoot, component);
  }

  public static ItemOtherCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach create the view without a parent.
    return ViewDataBinding.<ItemOtherCallBinding>inflateInternal(inflater, R.layout.item_other_call, null, false, component);
  }

  public static ItemOtherCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id to the declared type.
    return (ItemOtherCallBinding)bind(component, view, R.layout.item_other_call);
  }
}
