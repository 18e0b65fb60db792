/*
 * Declares the binding type for R.layout.activity_registeronly: typed, final references to its
 * views and included toolbar, a bindable click listener, and static factories. The factories
 * either inflate that layout or bind an existing view of it. The constructor only stores what it
 * is given, so a caller must pass each view in the parameter order it declares. How the listener
 * reaches the views is left to the abstract setClickListener, which the concrete binding returned
 * by the factories implements.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class ActivityRegisteronlyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRegister;

  @NonNull
  public final LinearLayout arealayout;

  @NonNull
  public final CheckBox boyIcon;

  @NonNull
  public final TextView buttonfinish;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final CheckBox girlIcon;

  @NonNull
  public final LinearLayout infolayout;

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
  public final LinearLayout phonelayout;

  @NonNull
  public final TextView privacyProtocol;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titlebirth;

  @NonNull
  public final TextView titlename;

  @NonNull
  public final TextView titlesex;

  /**
   * This is the binding of the included toolbar layout, not a plain view, and the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final EditText tvBirth;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final EditText verifyCodeEt;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Every
   * other argument is stored as is, so the argument order must match the field each view belongs
   * to.
   */
  protected ActivityRegisteronlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRegister, LinearLayout arealayout, CheckBox boyIcon,
      TextView buttonfinish, TextView getVerifyCode, CheckBox girlIcon, LinearLayout infolayout,
      RelativeLayout login, EditText mobile, EditText password, TextView phonearea,
      TextView phonecode, LinearLayout phonelayout, TextView privacyProtocol, TextView tips,
      TextView titlebirth, TextView titlename, TextView titlesex, ToolbarBinding toolbarLayout,
      EditText tvBirth, EditText tvName, TextView userProtocol, EditText verifyCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegister = activityRegister;
    this.arealayout = arealayout;
    this.boyIcon = boyIcon;
    this.buttonfinish = buttonfinish;
    this.getVerifyCode = getVerifyCode;
    this.girlIcon = girlIcon;
    this.infolayout = infolayout;
    this.login = login;
    this.mobile = mobile;
    this.password = password;
    this.phonearea = phonearea;
    this.phonecode = phonecode;
    this.phonelayout = phonelayout;
    this.privacyProtocol = privacyProtocol;
    this.tips = tips;
    this.titlebirth = titlebirth;
    this.titlename = titlename;
    this.titlesex = titlesex;
    this.toolbarLayout = toolbarLayout;
    this.tvBirth = tvBirth;
    this.tvName = tvName;
    this.userProtocol = userProtocol;
    this.verifyCodeEt = verifyCodeEt;
  }

  /**
   * Abstract: the concrete binding decides how the listener is recorded and applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. root and attachToRoot behave as for LayoutInflater,
    // so the new views are attached only when attachToRoot is true and a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityRegisteronlyBinding>inflateInternal(inflater, R.layout.activity_registeronly, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated views are not attached anywhere.
    return ViewDataBinding.<ActivityRegisteronlyBinding>inflateInternal(inflater, R.layout.activity_registeronly, null, false, component);
  }

  public static ActivityRegisteronlyBinding bind(@NonNull View view) {
    // Meant for a view already inflated from R.layout.activity_registeronly, and the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteronlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds or creates the binding for the view and layout id, and the result is
    // cast to this type.
    return (ActivityRegisteronlyBinding)bind(component, view, R.layout.activity_registeronly);
  }
}
