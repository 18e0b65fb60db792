/*
 * Hosts a web shop page in the fragment's WebView and bridges it to Android: JavaScript alerts
 * become native dialogs, links with certain app schemes are swallowed, and page file uploads go
 * through a system chooser. Every file-chooser entry point stores its WebView callback in
 * mUploadMessage and starts a chooser with FILECHOOSER_RESULTCODE; onActivityResult then hands the
 * picked Uri back through that callback and clears it. initWebView runs when the view is created
 * and again each time the fragment is shown, reloading the page and installing fresh clients.
 */
package cn.briroza.robot.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.HuibenFragmentBinding;
import cn.briroza.robot.utils.recorderutil;
import cn.briroza.xframework.base.BaseFragment;

public class ShopFragment extends BaseFragment<HuibenFragmentBinding> {
    public static final int REQUEST_CODE = 10009;



    /**
     * Holds the one pending file-chooser callback. Every chooser entry point writes this same
     * field; only onShowFileChooser first answers the previous callback with null before replacing
     * it. onActivityResult answers it with the picked file (null when cancelled) and clears it.
     */
    private ValueCallback mUploadMessage;
    /**
     * Request code passed by all of the chooser launches below and checked in onActivityResult to
     * recognise their result.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;


    recorderutil record;

    @Override
    protected int getLayoutId() {
        return R.layout.huiben_fragment;
    }



    @Override
    protected void createViewBinding() {


        initWebView();
    }

    private void initWebView() {

        mViewDataBinding.testBridgeWebView.loadUrl("https://shop.example");

        mViewDataBinding.testBridgeWebView.setWebChromeClient(new WebChromeClientImpl());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置WebView开启混合模式，否则部分https站点能登录，但图片不显示
            // Compatibility mode lets http images into the https page but keeps http scripts out.
            mViewDataBinding.testBridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // DOM storage lets the page keep data in localStorage and sessionStorage.
        mViewDataBinding.testBridgeWebView.getSettings().setDomStorageEnabled(true);
        //屏蔽是否需要打开网页的选择
        mViewDataBinding.testBridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("tel://")  //电话
                        || url.startsWith("taobao://")) //淘宝
                {
                    // Returning true tells WebView the app has handled the URL, so these scheme
                    // links are neither loaded nor handed to another app; tapping them does
                    // nothing.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);

            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible the page loads again from the start URL, so any
        // navigation inside the shop is lost.
        if (!hidden) {

            // 显示的时候刷新页面
            initWebView();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            // A cancelled pick or a result intent with no data gives null, which the page receives
            // as no file chosen.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // From API 21 the callback is onShowFileChooser's, which takes an array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(result == null ? null : new Uri[]{result});
            } else {
                mUploadMessage.onReceiveValue(result);
            }
            // Cleared so the same callback is not answered twice, and so a later result with this
            // request code is ignored until a new chooser is opened.
            mUploadMessage = null;
        }
    }


    /**
     * An inner class, so its chooser methods can write mUploadMessage and call the fragment's
     * startActivityForResult.
     */
    public class WebChromeClientImpl extends WebChromeClient {

        /**
         * 拦截Web JS弹窗，用Android对话框展示
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            // The JavaScript alert is confirmed at once, so the page's script resumes without
            // waiting for the dialog to be dismissed; returning true stops WebView from showing
            // its own dialog.
            result.confirm();
            return true;
        }


        /**
         * 扩展浏览器上传文件
         *
         * @param uploadMsg
         */
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Only openable image content is offered, whatever acceptType asks for.
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Make sure there is no existing message
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mUploadMessage = filePathCallback;
            // Unlike the older entry points, the intent is built from the page's own file input
            // parameters, so its accepted types apply.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            } catch (ActivityNotFoundException e) {
                mUploadMessage = null;
                Toast.makeText(_mActivity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                // Returning false tells WebView that no chooser is showing, so the callback must
                // not be invoked; it has already been dropped above.
                return false;
            }
            // Returning true obliges the app to answer filePathCallback later, which
            // onActivityResult does.
            return true;
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Like the two-argument variant, this replaces any pending callback and offers image
            // content only; the result arrives through onActivityResult.
            mUploadMessage = uploadMsg;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        // Public: it overrides WebChromeClient's hidden public method of this shape.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }
    }




}
