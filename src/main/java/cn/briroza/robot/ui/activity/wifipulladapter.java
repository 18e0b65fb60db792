package cn.briroza.robot.ui.activity;

/**
 * Type of HBWifiActivity's mPubSpinerPopWindow field, which the app never assigns: the Wi-Fi list
 * is shown by the activity's Spinner.
 */
public class wifipulladapter {
}
