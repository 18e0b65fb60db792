/*
 * Registers new phone numbers and resets passwords against the stub servers, reading each texted
 * code back from ApiServer. It also checks the validation messages, the two-step register layout,
 * the title bar's back arrow, country picking and the privacy page. The helpers act on the field
 * activity, so each test assigns it before calling type, click or requestCode. requestCode waits
 * for the "验证码已发送" toast before asking ApiServer, since the code request completes asynchronously.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Random;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.stub.ApiServer;
import cn.briroza.stub.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration (RegisteronlyActivity + RegisteronlyLogic) and password reset (ResetPasswordActivity + RegisterLogic). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set by each test before any helper runs; the helpers dereference it.
     */
    private Activity activity;

    @Before
    public void servers() {
        Servers.start();
    }

    private static String newPhone() {
        // Zero-padded to eight digits, so nextInt giving 4213 yields "13700004213", always 11
        // digits; a random number keeps runs from reusing a phone the stub server already
        // registered.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // Polls because the toast is posted from an asynchronous server reply.
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the open screen and returns the one the server texted. */
    private String requestCode(String phone) {
        type(R.id.mobile, phone);
        click(R.id.get_verify_code);
        awaitToast("验证码已发送");
        // Only valid after the toast above, once the server has issued the code for this phone.
        return ApiServer.smsCode(phone);
    }

    @Test
    public void registersAndOpensMain() {
        activity = Robolectric.buildActivity(RegisteronlyActivity.class).setup().get();
        String phone = newPhone();
        String code = requestCode(phone);
        type(R.id.password, "secret1");
        type(R.id.verify_code_et, code);
        // On valid input login switches to the info step; the code itself is checked only when
        // that step is submitted, as registrationRules shows.
        click(R.id.login);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infolayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.phonelayout).getVisibility());
        ((CheckBox) activity.findViewById(R.id.boy_icon)).setChecked(true);
        type(R.id.tv_birth, "2016-05-01");
        type(R.id.tv_name, "小明");
        click(R.id.buttonfinish);

        Await.until(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LoginInfoBean login = APPDataPersistent.getInstance().getLoginInfoBean();
        assertNotNull(login.getToken());
        // A freshly registered account has a token but no device bound.
        assertNull(login.getDevice());
    }

    @Test
    public void registrationRules() {
        activity = Robolectric.buildActivity(RegisteronlyActivity.class).setup().get();
        // Validation order: empty phone, then a 7-digit phone, then a 5-character password, then
        // an empty code; 6 characters is the shortest password accepted.
        click(R.id.get_verify_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.mobile, "1234567");
        click(R.id.get_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.mobile, newPhone());
        type(R.id.password, "12345");
        click(R.id.login);
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(R.id.password, "123456");
        click(R.id.login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Every refusal so far keeps the form on step one.
        assertEquals(View.GONE, activity.findViewById(R.id.infolayout).getVisibility());

        // A code the server never sent is refused: its message shows and nobody is logged in.
        type(R.id.verify_code_et, "000000");
        click(R.id.login);
        // The wrong code only surfaces after the info step is submitted, as the server's "验证码错误".
        click(R.id.buttonfinish);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
        // The failed registration stores no login info.
        assertNull(APPDataPersistent.getInstance().getLoginInfoBean());

        // The title bar's back arrow: from step two back to step one; from step one it closes.
        ViewGroup titleBar = activity.findViewById(R.id.toolbar_layout);
        // The title bar's views have no ids here, so the loop keeps the last ImageView as the back
        // arrow and the last TextView's text as the title.
        View back = null;
        String title = null;
        for (int i = 0; i < titleBar.getChildCount(); i++) {
            back = titleBar.getChildAt(i) instanceof ImageView ? titleBar.getChildAt(i) : back;
            title = titleBar.getChildAt(i) instanceof TextView ? ((TextView) titleBar.getChildAt(i)).getText().toString() : title;
        }
        assertEquals(activity.getString(R.string.register), title);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The first tap returns to step one without finishing; only a tap from step one closes the
        // screen.
        back.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phonelayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.infolayout).getVisibility());
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countryPickAndAgreement() {
        activity = Robolectric.buildActivity(RegisteronlyActivity.class).setup().get();
        click(R.id.phonecode);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CountryActivity.class.getName(), pick.getComponent().getClassName());
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        ListView list = country.findViewById(R.id.country_list);
        // Row 6 of the country list is expected to be 英国, whose result sets the phone code to
        // "+44".
        shadowOf(list).performItemClick(6);
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        Intent result = shadowOf(country).getResultIntent();
        assertEquals("英国", result.getStringExtra("countryName"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("+44", ((TextView) activity.findViewById(R.id.phonecode)).getText().toString());

        click(R.id.privacy_protocol);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        ServieceActivity page = Robolectric.buildActivity(ServieceActivity.class, agreement).setup().get();
        WebView web = page.findViewById(R.id.agreement_web);
        // The agreement screen loads Const.AGREEMENT with type=privacy-agreement.
        assertEquals(Const.AGREEMENT + "?type=privacy-agreement", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void resetRefusedThenDone() throws Exception {
        String phone = newPhone();
        // The account is created through RobotUser.post, first SEND_CODE and then REGISTER with
        // that code, so the reset screen works on an existing number.
        RobotUser.post(Const.SEND_CODE, null, "phone", phone);
        RobotUser.post(Const.REGISTER, null, "phone", phone, "password", "secret1", "code", ApiServer.smsCode(phone));
        activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        String code = requestCode(phone);
        type(R.id.password, "newpass1");
        // Appending "9" makes a code that cannot equal the one sent, so the server refuses it and
        // the screen stays open.
        type(R.id.verify_code_et, code + "9");
        click(R.id.login);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());

        // The right code is still accepted after a refused attempt on the same screen.
        type(R.id.verify_code_et, code);
        click(R.id.login);
        Await.until(activity::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }
}
