/*
 * Declares the views bound in the lelingphoto_fragment layout, a top RelativeLayout and a WebView,
 * plus a single @Bindable click listener. The inflate overloads inflate
 * R.layout.lelingphoto_fragment through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. Each path uses the default binding component unless one is
 * passed explicitly. The listener is read here through getClickListener and written only through
 * the subclass's setter.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;

public abstract class LelingphotoFragmentBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final WebView testBridgeWebView;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Both views arrive already located; their order here is testBridgeWebView then topbar, which
   * the subclass must follow when casting its bindings array.
   */
  protected LelingphotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView testBridgeWebView, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testBridgeWebView = testBridgeWebView;
    this.topbar = topbar;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the listener schedules any rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; custom components need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only sized by its layout
    // parameters.
    return ViewDataBinding.<LelingphotoFragmentBinding>inflateInternal(inflater, R.layout.lelingphoto_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root that the caller must add to a container.
    return ViewDataBinding.<LelingphotoFragmentBinding>inflateInternal(inflater, R.layout.lelingphoto_fragment, null, false, component);
  }

  public static LelingphotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LelingphotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from lelingphoto_fragment for the lookup to give this
    // type.
    return (LelingphotoFragmentBinding)bind(component, view, R.layout.lelingphoto_fragment);
  }
}
