/*
 * Builds a white, padded text popup for the given activity with three steps that name the robot's
 * hotspot from HBWifiActivity.WIFI_NAME. The caller shows it.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The guide HBWifiActivity shows from funtion1: how to join the robot's hotspot. A tap closes
 * it; closing it takes back the dimming of the activity's window.
 */
public class wifiguide extends PopupWindow {

    public wifiguide(final Activity activity) {
        super(activity);
        TextView guide = new TextView(activity);
        guide.setText("1. 长按机器人头部按键，进入配网模式\n2. 打开手机设置，连接名为 " + HBWifiActivity.WIFI_NAME
                + " 的热点\n3. 回到本页，发送wifi信息给设备");
        guide.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, so its on-screen size varies with density.
        guide.setPadding(48, 48, 48, 48);
        guide.setTextColor(Color.BLACK);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(guide);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the popup
        // dismiss it. Being focusable also lets Back close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the activity window back to full opacity, whatever its earlier alpha was.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
