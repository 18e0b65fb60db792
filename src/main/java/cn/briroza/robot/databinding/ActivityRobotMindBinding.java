/*
 * Declares the binding type for R.layout.activity_robot_mind, with one final, non-null reference
 * per listed view and a bindable click listener. The views range from plain widgets to a
 * RecyclerView, a SmartRefreshLayout, two CameraDecodePreview surfaces and a TitleBar. The
 * constructor stores each argument in the field of the same name and passes the local field count
 * to the base class. The static inflate methods create the layout and its binding, and bind wraps
 * a view already inflated from that layout; every route ends in a ViewDataBinding call with the
 * same layout id. Applying the listener is left to subclasses through setClickListener.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tutk.libTUTKMedia.CameraDecodePreview;

public abstract class ActivityRobotMindBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bbBottom;

  @NonNull
  public final RelativeLayout bbLayout;

  @NonNull
  public final ImageView bbLine;

  @NonNull
  public final TextView bbText;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView closeremind;

  /**
   * Two CameraDecodePreview fields are held; this class only exposes them and starts or stops
   * nothing on them.
   */
  @NonNull
  public final CameraDecodePreview decodePreview;

  @NonNull
  public final CameraDecodePreview decodePreview2;

  /**
   * The directional controls come in two sets, with names without and with a trailing 1.
   * feetControllCenter1 has no counterpart without the suffix among these fields.
   */
  @NonNull
  public final ImageView feetControllCenter1;

  @NonNull
  public final ImageView feetControllDown;

  @NonNull
  public final ImageView feetControllDown1;

  @NonNull
  public final ImageView feetControllLeft;

  @NonNull
  public final ImageView feetControllLeft1;

  @NonNull
  public final ImageView feetControllRight;

  @NonNull
  public final ImageView feetControllRight1;

  @NonNull
  public final ImageView feetControllUp;

  @NonNull
  public final ImageView feetControllUp1;

  @NonNull
  public final RelativeLayout feetLayout;

  @NonNull
  public final RelativeLayout feetLayout1;

  /**
   * Both center controls are TextViews, unlike the ImageView arrows around them, so code using
   * them works with text rather than an image.
   */
  @NonNull
  public final TextView headControllCenter;

  @NonNull
  public final TextView headControllCenter1;

  @NonNull
  public final ImageView headControllDown;

  @NonNull
  public final ImageView headControllDown1;

  @NonNull
  public final ImageView headControllLeft;

  @NonNull
  public final ImageView headControllLeft1;

  @NonNull
  public final ImageView headControllRight;

  @NonNull
  public final ImageView headControllRight1;

  @NonNull
  public final ImageView headControllUp;

  @NonNull
  public final ImageView headControllUp1;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout headLayout1;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final TextView monText;

  @NonNull
  public final LinearLayout monitor;

  @NonNull
  public final RelativeLayout monitorLayout;

  @NonNull
  public final ImageView monitorLine;

  /**
   * This is the message list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView msgRecycleView;

  @NonNull
  public final RelativeLayout nocontrol;

  @NonNull
  public final ImageView nocontrolIv;

  @NonNull
  public final TextView notremind;

  @NonNull
  public final LinearLayout recordTimeLayout;

  @NonNull
  public final TextView recordTimeTx;

  @NonNull
  public final ImageView recordVideoIv;

  /**
   * A SmartRefreshLayout from the com.scwang library; this class attaches no refresh callbacks to
   * it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout remindlayout;

  /**
   * rlRtcVideos is a RelativeLayout but rlRtcVideos1 is a LinearLayout, so the pair cannot be
   * handled as one type.
   */
  @NonNull
  public final RelativeLayout rlRtcVideos;

  @NonNull
  public final LinearLayout rlRtcVideos1;

  @NonNull
  public final LinearLayout robotmind;

  @NonNull
  public final RelativeLayout robotmonitor;

  @NonNull
  public final Button send;

  @NonNull
  public final ImageView sizeUp;

  @NonNull
  public final LinearLayout status;

  /**
   * A Switch, with no checked-change listener set here; this class only stores the reference.
   */
  @NonNull
  public final Switch switchV;

  @NonNull
  public final ImageView takePhoto;

  /**
   * TitleBar comes from the cn.briroza.xframework core package rather than the Android widget set.
   */
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameters are in the same alphabetical order as the fields, and each is stored without
   * checks. A subclass must cast its view slots in exactly this order, since many share a type and
   * a swap would still compile.
   */
  protected ActivityRobotMindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bbBottom, RelativeLayout bbLayout, ImageView bbLine, TextView bbText,
      RelativeLayout btnLayout, TextView closeremind, CameraDecodePreview decodePreview,
      CameraDecodePreview decodePreview2, ImageView feetControllCenter1,
      ImageView feetControllDown, ImageView feetControllDown1, ImageView feetControllLeft,
      ImageView feetControllLeft1, ImageView feetControllRight, ImageView feetControllRight1,
      ImageView feetControllUp, ImageView feetControllUp1, RelativeLayout feetLayout,
      RelativeLayout feetLayout1, TextView headControllCenter, TextView headControllCenter1,
      ImageView headControllDown, ImageView headControllDown1, ImageView headControllLeft,
      ImageView headControllLeft1, ImageView headControllRight, ImageView headControllRight1,
      ImageView headControllUp, ImageView headControllUp1, RelativeLayout headLayout,
      RelativeLayout headLayout1, EditText inputText, ImageView ivBack, ImageView ivBack1,
      TextView monText, LinearLayout monitor, RelativeLayout monitorLayout, ImageView monitorLine,
      RecyclerView msgRecycleView, RelativeLayout nocontrol, ImageView nocontrolIv,
      TextView notremind, LinearLayout recordTimeLayout, TextView recordTimeTx,
      ImageView recordVideoIv, SmartRefreshLayout refreshLayout, RelativeLayout remindlayout,
      RelativeLayout rlRtcVideos, LinearLayout rlRtcVideos1, LinearLayout robotmind,
      RelativeLayout robotmonitor, Button send, ImageView sizeUp, LinearLayout status,
      Switch switchV, ImageView takePhoto, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbBottom = bbBottom;
    this.bbLayout = bbLayout;
    this.bbLine = bbLine;
    this.bbText = bbText;
    this.btnLayout = btnLayout;
    this.closeremind = closeremind;
    this.decodePreview = decodePreview;
    this.decodePreview2 = decodePreview2;
    this.feetControllCenter1 = feetControllCenter1;
    this.feetControllDown = feetControllDown;
    this.feetControllDown1 = feetControllDown1;
    this.feetControllLeft = feetControllLeft;
    this.feetControllLeft1 = feetControllLeft1;
    this.feetControllRight = feetControllRight;
    this.feetControllRight1 = feetControllRight1;
    this.feetControllUp = feetControllUp;
    this.feetControllUp1 = feetControllUp1;
    this.feetLayout = feetLayout;
    this.feetLayout1 = feetLayout1;
    this.headControllCenter = headControllCenter;
    this.headControllCenter1 = headControllCenter1;
    this.headControllDown = headControllDown;
    this.headControllDown1 = headControllDown1;
    this.headControllLeft = headControllLeft;
    this.headControllLeft1 = headControllLeft1;
    this.headControllRight = headControllRight;
    this.headControllRight1 = headControllRight1;
    this.headControllUp = headControllUp;
    this.headControllUp1 = headControllUp1;
    this.headLayout = headLayout;
    this.headLayout1 = headLayout1;
    this.inputText = inputText;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.monText = monText;
    this.monitor = monitor;
    this.monitorLayout = monitorLayout;
    this.monitorLine = monitorLine;
    this.msgRecycleView = msgRecycleView;
    this.nocontrol = nocontrol;
    this.nocontrolIv = nocontrolIv;
    this.notremind = notremind;
    this.recordTimeLayout = recordTimeLayout;
    this.recordTimeTx = recordTimeTx;
    this.recordVideoIv = recordVideoIv;
    this.refreshLayout = refreshLayout;
    this.remindlayout = remindlayout;
    this.rlRtcVideos = rlRtcVideos;
    this.rlRtcVideos1 = rlRtcVideos1;
    this.robotmind = robotmind;
    this.robotmonitor = robotmonitor;
    this.send = send;
    this.sizeUp = sizeUp;
    this.status = status;
    this.switchV = switchV;
    this.takePhoto = takePhoto;
    this.titleBar = titleBar;
  }

  /**
   * Abstract: the subclass stores the listener and applies it to the layout's views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored value, not whatever listener each view currently has set.
    return mClickListener;
  }

  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_robot_mind into root when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<ActivityRobotMindBinding>inflateInternal(inflater, R.layout.activity_robot_mind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is unattached.
    return ViewDataBinding.<ActivityRobotMindBinding>inflateInternal(inflater, R.layout.activity_robot_mind, null, false, component);
  }

  public static ActivityRobotMindBinding bind(@NonNull View view) {
    // Meant for a view inflated from R.layout.activity_robot_mind, and the default component is
    // supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobotMindBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is an untyped Object here. The base bind returns a general binding, which is
    // cast to this type.
    return (ActivityRobotMindBinding)bind(component, view, R.layout.activity_robot_mind);
  }
}
