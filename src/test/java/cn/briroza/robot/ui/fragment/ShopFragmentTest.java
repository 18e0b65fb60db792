/*
 * Opens MainActivity with a device bound, switches to the shop tab and checks the web view found
 * by id test_bridge_webView. Each test works through the clients the page installed: the
 * WebViewClient's URL handling, the WebChromeClient's alert and file chooser, and the reload when
 * the tab is shown again. Tab switches are followed by idling the main looper so the work they
 * post has run before anything is asserted.
 */
package cn.briroza.robot.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shop page in MainActivity's shop tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    /**
     * The URL the shop tab is expected to load and to return to when shown again.
     */
    private static final String SHOP = "https://shop.example";
    private MainActivity activity;
    private WebView web;

    @Before
    public void openShopTab() throws Exception {
        new RobotUser().withDevice("BRZ100005-01");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_shop).performClick();
        // Switching tabs posts work, so the looper is run before the web view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        web = activity.findViewById(R.id.test_bridge_webView);
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopTabLoadsThePageAndSwallowsAppLinks() {
        assertEquals(SHOP, shadowOf(web).getLastLoadedUrl());
        // http images may show in the https page; http scripts may not.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Each non-http scheme returns true, meaning the web view does not try to load it.
        for (String url : new String[]{"weixin://wap/pay?id=1", "alipays://platformapi/startapp", "tel://10086", "taobao://item/1"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(web, url));
        }
        // An ordinary shop page returns false, so it loads in the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, SHOP + "/item/7"));
    }

    @Test
    public void showingTheTabAgainReloadsTheShop() {
        web.loadUrl(SHOP + "/item/7");
        tab(R.id.tab_home);
        // Leaving the tab does not touch the page the user navigated to.
        assertEquals(SHOP + "/item/7", shadowOf(web).getLastLoadedUrl());
        tab(R.id.tab_shop);
        // Showing the tab again goes back to the shop's root, dropping the item page.
        assertEquals(SHOP, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageAlertShowsADialogAndGoesOn() {
        List<JsResult> done = new ArrayList<>();
        // The receiver records the JsResult once the client confirms or cancels it.
        JsResult result = new JsResult(done::add);
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, SHOP, "库存不足", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("库存不足", shadowOf(dialog).getMessage().toString());
        // The alert is confirmed as soon as the dialog shows, so the page's script goes on without
        // a button press.
        assertTrue(done.get(0).getResult());
    }

    private Uri[][] choose() {
        // Starts as Uri.EMPTY so that a null delivered later can be told apart from no delivery;
        // the array lets the lambda store into it.
        Uri[][] got = {{Uri.EMPTY}};
        ValueCallback<Uri[]> callback = value -> got[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
        };
        // True means the client took the callback and started a picker, whose Intent the test
        // reads next.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, params));
        return got;
    }

    @Test
    public void pickedFileReachesThePageAndACancelGivesNull() {
        ShadowActivity shadow = shadowOf(activity);
        Uri photo = Uri.parse("content://media/external/images/media/12");
        Uri[][] picked = choose();
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked Uri reaches the first chooser's callback as a one-element array.
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        Uri[][] cancelled = choose();
        // A cancel delivers null to the second chooser's callback only; the first keeps its photo.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(cancelled[0]);
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }
}
