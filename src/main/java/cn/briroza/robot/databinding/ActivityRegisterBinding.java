/*
 * Declares the typed view fields of the password-reset layout and its one bindable variable,
 * clickListener, and gives the static entry points that inflate or bind that layout. inflate and
 * bind both pass R.layout.activity_register with the default binding component, so
 * DataBinderMapperImpl picks the concrete class and checks the root's tag before any field is set.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;

/**
 * Binding for R.layout.activity_register (the password-reset form): phone, code and new password,
 * an included toolbar and a bindable click listener for six views.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRegister;

  @NonNull
  public final LinearLayout arealayout;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phonearea;

  @NonNull
  public final TextView phonecode;

  @NonNull
  public final TextView privacyProtocol;

  /**
   * A binding of the included toolbar layout rather than a view; its title bar is reached as
   * toolbarLayout.titleBar.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final EditText verifyCodeEt;

  /**
   * Null until a listener is set; getClickListener returns this field unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Every view is stored in a final field, so each reference stays fixed for the life of the
   * binding; _localFieldCount goes to the parent unchanged.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRegister, LinearLayout arealayout, TextView getVerifyCode,
      RelativeLayout login, EditText mobile, EditText password, TextView phonearea,
      TextView phonecode, TextView privacyProtocol, ToolbarBinding toolbarLayout,
      TextView userProtocol, EditText verifyCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegister = activityRegister;
    this.arealayout = arealayout;
    this.getVerifyCode = getVerifyCode;
    this.login = login;
    this.mobile = mobile;
    this.password = password;
    this.phonearea = phonearea;
    this.phonecode = phonecode;
    this.privacyProtocol = privacyProtocol;
    this.toolbarLayout = toolbarLayout;
    this.userProtocol = userProtocol;
    this.verifyCodeEt = verifyCodeEt;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as for LayoutInflater: when true, the inflated layout is added to root as
    // well.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the mapper throws IllegalArgumentException if the
   * view's tag is not "layout/activity_register_0".
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
  }
}
