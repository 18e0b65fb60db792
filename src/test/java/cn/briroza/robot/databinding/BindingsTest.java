/*
 * Inflates generated data-binding classes for list items and screens, and checks three things:
 * bound beans reach their TextViews, observable bean setters schedule rebinds on the main looper,
 * and presenters or click listeners set as binding variables receive clicks. Each test sets beans
 * on a binding and then calls executePendingBindings, because a binding otherwise applies values
 * only when its posted rebind runs. The texts helper gathers every shown string, so layouts
 * checked without a named view can still be verified. idleMain runs the rebinds that a bean change
 * posted.
 */
package cn.briroza.robot.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.ChatBean;
import cn.briroza.robot.logic.bean.ChatRecordBean;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.ListByUserType;
import cn.briroza.robot.logic.bean.UsageBean;
import cn.briroza.robot.logic.bean.UserBean;
import cn.briroza.robot.logic.bean.UserType;
import cn.briroza.robot.logic.bean.VideoDetailBean;
import cn.briroza.robot.logic.bean.VideoRecordBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding layouts inflate through their bindings, show their data and pass clicks on. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Built from the application context, so the inflated views have no activity theme or window;
     * each test instance gets its own inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** Every TextView text under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A TextView is never a ViewGroup, so each view adds either its own text or, through
        // recursion, its children's texts.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs tasks queued on the paused main looper, which is where a binding applies changes
     * signalled by an observable bean.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemBindingsShowTheirData() {
        ChatBean chat = new ChatBean();
        chat.setContent("你好，小布");
        ItemChat0Binding chat0 = ItemChat0Binding.inflate(inflater);
        chat0.setData(chat);
        // Without this call the view would still show its inflated text, because setData alone
        // only marks the binding dirty.
        chat0.executePendingBindings();
        assertTrue(texts(chat0.getRoot()).contains("你好，小布"));
        assertNotNull(chat0.headIv);

        ItemChat1Binding chat1 = ItemChat1Binding.inflate(inflater);
        // Uses the generic variable setter with the BR id instead of the typed setData, so this
        // also checks that the layout declares a variable named data.
        chat1.setVariable(BR.data, chat);
        chat1.executePendingBindings();
        assertEquals("你好，小布", chat1.messageTx.getText().toString());
        chat.setContent("讲个故事"); // whole-object change reaches both items
        // Both bindings observe the same bean, so one setter call must reach both of them after
        // the looper runs.
        idleMain();
        assertEquals("讲个故事", chat1.messageTx.getText().toString());
        assertTrue(texts(chat0.getRoot()).contains("讲个故事"));

        UsageBean usage = new UsageBean();
        usage.setAppName("绘本");
        usage.setLaunchCount(12);
        ItemBaobaoRzBinding rz = ItemBaobaoRzBinding.inflate(inflater);
        rz.setData(usage);
        rz.executePendingBindings();
        assertEquals("绘本", rz.appName.getText().toString());
        // The launch count is an int, so the layout must turn it into the text shown; the
        // assertion looks for it among all the TextViews.
        assertTrue(texts(rz.getRoot()).contains("12"));
        assertNotNull(rz.icon);

        UserType type = new UserType();
        type.setDesc("爸爸");
        ListByUserType entry = new ListByUserType();
        entry.setUserType(type);
        ItemUserTypeBinding userType = ItemUserTypeBinding.inflate(inflater);
        userType.setData(entry);
        userType.executePendingBindings();
        assertEquals("爸爸", userType.nameTx.getText().toString());
        assertNotNull(userType.selectIv);

        ChatRecordBean record = new ChatRecordBean();
        record.setContent("昨天的对话");
        ItemConversationRecordBinding conversation = ItemConversationRecordBinding.inflate(inflater);
        conversation.setData(record);
        conversation.executePendingBindings();
        assertEquals("昨天的对话", conversation.leftText.getText().toString());

        VideoRecordBean video = new VideoRecordBean();
        video.setContent("客厅录像");
        ItemVideoRecordBinding videoRow = ItemVideoRecordBinding.inflate(inflater);
        videoRow.setData(video);
        videoRow.executePendingBindings();
        assertEquals("客厅录像", videoRow.leftText.getText().toString());

        TimeZone zone = TimeZone.getDefault();
        // The post time is rendered in the default zone, so pinning UTC makes the expected string
        // fixed; the finally block restores the zone so later tests keep the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            VideoDetailBean detail = new VideoDetailBean();
            detail.setTypeName("移动侦测");
            detail.setPosttime(1577934240000L); // 2020-01-02 03:04 UTC
            ItemVideoDetailBinding detailRow = ItemVideoDetailBinding.inflate(inflater);
            detailRow.setData(detail);
            detailRow.executePendingBindings();
            assertEquals("移动侦测", detailRow.leftText.getText().toString());
            // The expected string stops at minutes, so the binding's format drops seconds.
            assertEquals("2020-01-02 03:04", detailRow.rightText.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void observedBeanPropertiesRebindOnTheMainThread() {
        DeviceBean device = new DeviceBean();
        device.setMid("BR-0001");
        device.setMidName("客厅的小布");
        ItemDeviceBinding row = ItemDeviceBinding.inflate(inflater);
        row.setData(device);
        row.executePendingBindings();
        assertEquals("客厅的小布", row.deviceTx.getText().toString());
        assertEquals("BR-0001", row.deviceSn.getText().toString());

        device.setMidName("卧室的小布"); // BR.midName: only the name is re-read
        // The setter only flags the binding; the old name stays visible until the posted rebind
        // runs.
        assertTrue(row.hasPendingBindings());
        assertEquals("客厅的小布", row.deviceTx.getText().toString());
        idleMain(); // the rebind was posted to the main thread
        assertEquals("卧室的小布", row.deviceTx.getText().toString());
        assertFalse(row.hasPendingBindings());

        DeviceBean other = new DeviceBean();
        other.setMid("BR-0002");
        other.setMidName("新设备");
        // Replacing the data variable moves the binding's property listener from the old bean to
        // the new one.
        row.setData(other);
        row.executePendingBindings();
        device.setMidName("旧设备"); // no longer observed
        // A setter on the detached bean must not flag this binding, or a recycled row would show
        // data from a row it no longer holds.
        assertFalse(row.hasPendingBindings());
        assertEquals("新设备", row.deviceTx.getText().toString());
        assertEquals("BR-0002", row.deviceSn.getText().toString());

        UserBean user = new UserBean();
        user.setMobile("13800000000");
        ItemSharePeopleBinding share = ItemSharePeopleBinding.inflate(inflater);
        share.setData(user);
        share.executePendingBindings();
        assertTrue(texts(share.getRoot()).contains("13800000000"));
        user.setMobile("13900000000");
        // Running the bindings directly, without idling, shows that the mobile setter marked the
        // binding dirty, since executePendingBindings does nothing when no flag is set.
        share.executePendingBindings();
        assertTrue(texts(share.getRoot()).contains("13900000000"));
        assertNotNull(share.delete);
    }

    /**
     * Click handling is wired through the itemP and position variables, so the handlers see the
     * bound item and whatever position was last set.
     */
    @Test
    public void itemClicksReachThePresenterWithDataAndPosition() {
        final List<String> calls = new ArrayList<>();
        BaseItemPresenter<DeviceBean> presenter = new BaseItemPresenter<DeviceBean>() {
            @Override
            public void onItemClick(DeviceBean item, int position) {
                calls.add("click " + item.getMid() + " " + position);
            }

            @Override
            public boolean onItemLongClick(DeviceBean item, int position) {
                calls.add("long " + item.getMid() + " " + position);
                return true;
            }
        };
        DeviceBean device = new DeviceBean();
        device.setMid("BR-0003");
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        // Inflating with attachToParent true adds the root to the FrameLayout, which the next line
        // confirms.
        ItemDeviceBinding row = ItemDeviceBinding.inflate(inflater, list, true);
        assertSame(list, row.getRoot().getParent());
        row.setData(device);
        row.executePendingBindings();
        // With no presenter bound, a click must not throw, and a long click reports that it was
        // not consumed.
        row.itemView.performClick(); // no presenter yet: nothing happens
        assertFalse(row.itemView.performLongClick());
        row.setVariable(BR.position, 4);
        row.setVariable(BR.itemP, presenter);
        // Listeners are installed only when the bindings run, so the variables set above take
        // effect here.
        row.executePendingBindings();
        row.itemView.performClick();
        assertTrue(row.itemView.performLongClick());
        // The order of entries shows that the click handler ran before the long-click handler, and
        // that both saw item BR-0003 at position 4.
        assertEquals(List.of("click BR-0003 4", "long BR-0003 4"), calls);

        ListByUserType entry = new ListByUserType();
        final Object[] clicked = new Object[2];
        ItemUserTypeBinding userType = ItemUserTypeBinding.inflate(inflater);
        userType.setData(entry);
        // The typed setters take the same path as the setVariable calls in the row above.
        userType.setPosition(2);
        userType.setItemP(new BaseItemPresenter<ListByUserType>() {
            @Override
            public void onItemClick(ListByUserType item, int position) {
                clicked[0] = item;
                clicked[1] = position;
            }

            @Override
            public boolean onItemLongClick(ListByUserType item, int position) {
                return false;
            }
        });
        userType.executePendingBindings();
        // The click goes to the root view itself, so in this layout the root carries the
        // presenter's click listener.
        userType.getRoot().performClick();
        assertSame(entry, clicked[0]);
        assertEquals(2, clicked[1]);
    }

    /**
     * Screen bindings take one View.OnClickListener variable, which the layout spreads over
     * several buttons; the other assertions only check that ids were generated as fields.
     */
    @Test
    public void screensBindTheirViewsToolbarAndClickListener() {
        ActivityRegisteronlyBinding register = ActivityRegisteronlyBinding.inflate(inflater);
        final List<Integer> clickedIds = new ArrayList<>();
        register.setClickListener(v -> clickedIds.add(v.getId()));
        register.executePendingBindings();
        register.phonecode.performClick();
        register.getVerifyCode.performClick();
        register.login.performClick();
        register.userProtocol.performClick();
        register.privacyProtocol.performClick();
        register.buttonfinish.performClick();
        // Clicking a view that has no listener adds nothing, so the expected list holds exactly
        // the six listener targets, in click order.
        register.mobile.performClick(); // an id view, not a listener target
        assertEquals(List.of(R.id.phonecode, R.id.get_verify_code, R.id.login, R.id.user_protocol,
                R.id.privacy_protocol, R.id.buttonfinish), clickedIds);
        // These are the defaults from the layout: the phone step is shown first and the profile
        // step is hidden.
        assertEquals(View.VISIBLE, register.phonelayout.getVisibility());
        assertEquals(View.GONE, register.infolayout.getVisibility());
        assertNotNull(register.tvName);
        assertNotNull(register.boyIcon);

        // The included toolbar is exposed as a nested binding, and its titleBar carries the
        // include's id toolbar_layout, so a lookup by that id from the root finds it.
        assertSame(register.toolbarLayout.titleBar, register.getRoot().findViewById(R.id.toolbar_layout));

        // The three-argument inflate with a null parent and false builds the same fields as the
        // one-argument form.
        ActivityRegisterBinding reset = ActivityRegisterBinding.inflate(inflater, null, false);
        assertNotNull(reset.toolbarLayout.titleBar);
        assertNotNull(reset.verifyCodeEt);
        ActivityShareBinding share = ActivityShareBinding.inflate(inflater);
        assertNotNull(share.toolbarLayout.titleBar);
        assertNotNull(share.recyclerView);
        assertEquals("取消", share.cancel.getText().toString());
        assertNotNull(ActivityTuling1Binding.inflate(inflater).webView);
        assertNotNull(ActivitySetShenfenBinding.inflate(inflater).addDevice);
        assertNotNull(HuibenFragmentBinding.inflate(inflater).testBridgeWebView);
        assertNotNull(LelingphotoFragmentBinding.inflate(inflater).topbar);
        assertNotNull(ItemAllRecordBinding.inflate(inflater).rightText);
        assertNotNull(ItemMainMenuBinding.inflate(inflater).menuTx);
        assertNotNull(ItemOtherCallBinding.inflate(inflater).encodePreview);
        ActivityRobotMindBinding mind = ActivityRobotMindBinding.inflate(inflater);
        // The robotmind id sits on the root view, so its field and getRoot return the same object.
        assertSame(mind.robotmind, mind.getRoot());
        assertNotNull(mind.decodePreview2);
        assertNotNull(mind.refreshLayout);
        assertNotNull(mind.titleBar);

        MoremajorItemBinding major = MoremajorItemBinding.inflate(inflater);
        final boolean[] booked = {false};
        // Only one clickable target is checked on this item: booking through buttonyueke.
        major.setClickListener(v -> booked[0] = true);
        major.executePendingBindings();
        major.buttonyueke.performClick();
        assertTrue(booked[0]);
        assertNotNull(major.tag);

        ActivityUnregisterBinding unregister = ActivityUnregisterBinding.inflate(inflater);
        final boolean[] clicked = {false};
        unregister.setClickListener(v -> clicked[0] = true);
        unregister.executePendingBindings();
        // The field named unregister is the button inside the unregister binding, not the binding
        // itself.
        unregister.unregister.performClick();
        assertTrue(clicked[0]);
        assertNotNull(unregister.toolbarLayout.titleBar);
    }
}
