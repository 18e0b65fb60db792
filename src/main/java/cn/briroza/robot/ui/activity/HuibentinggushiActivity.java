/*
 * Hosts a picture-book web page in a bridge web view and answers the page's named bridge calls
 * with native data and actions: the device serial, the online state, pushing chosen tracks to the
 * playback screen, toasts and barcode scans. The online flag is read from shared preferences under
 * "IsOnline" by both the status call and the push call, so both agree on what counts as online. A
 * scan is split across two calls: the scanBarcode handler stores the page's callback and starts
 * the scanner, and onActivityResult later answers through that stored callback. PushRecord builds
 * a push-record request and sends it through execute onto NoHttp's shared queue.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.bean.h5albumbean;
import cn.briroza.robot.logic.bean.h5bean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.android.log.Log;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HuibentinggushiActivity extends AppCompatActivity {
    /**
     * Found in onCreate and destroyed and cleared in onDestroy, so the handlers and key listener
     * below reach it through this field for the activity's lifetime.
     */
    private BridgeWebView mWebView;

    /**
     * Passed to startActivityForResult for the scanner and matched again in onActivityResult to
     * pick out its result.
     */
    public static final int REQUEST_CODE = 10009;
    /**
     * Holds the callback of the latest scanBarcode call until the scan result arrives; a second
     * scan request before the first returns replaces it, so only the newest one is answered.
     */
    CallBackFunction callBackFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huibentinggushi);
        mWebView = (BridgeWebView) findViewById(R.id.test_bridge_webView);
        // Runs after findViewById because initWebView dereferences mWebView immediately.
        initWebView();
    }

    private void initWebView() {
        mWebView.loadUrl(Const.HUIBEN_TINGTING);
//        https -> http的请求失败，网页图片不展示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式打开http图片
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Lets the page use localStorage and sessionStorage.
        mWebView.getSettings().setDomStorageEnabled(true);

        //5.API接口HTML到原生通讯流程

        /** 5.1.获取硬件信息 */
        mWebView.registerHandler("getHardwareMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.TEST("h5 test " + data);
                // Only the part of the device mid before the first dash is sent as sn, e.g. a mid
                // of "AB12-XY" gives "AB12"; a mid with no dash is sent whole.
                String[] split = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid().split("-");
                LogUtil.TEST("h5 test " + split[0]);
                // The reply is a JSON string built by hand, with a fixed channel value next to the
                // serial.
                function.onCallBack("{\"sn\" : \"" + split[0] + "\",\"channel\" : \"YHK_book_zm236_H5\"}");

            }
        });
        /** 5.2.获取硬件网络信息 */
        mWebView.registerHandler("getHardwareStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.TEST("h5 test " + data);
                // Any stored value containing "ON" counts as online; the default "OLE_OFFLINE"
                // contains no "ON", so a missing value reads as offline.
                String isOnline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                if (isOnline.contains("ON")) {
                    // Status 0 tells the page the device is online, 1 that it is offline.
                    function.onCallBack("{\"status\" : 0}");
                } else {
                    function.onCallBack("{\"status\" : 1}");
                }
            }
        });
        /** 5.3.发送推送-数据 */
        mWebView.registerHandler("pushMedia", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.TEST("h5 test " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The page nests the album and track data as JSON strings inside the outer
                    // object, so each is parsed again separately with fastjson below.
                    String albummsg = jsonObject.optString("ablumidMsg", "");
                    String singlemsg = jsonObject.optString("singleMsg", "");
                    List<Songlistbean> newsonglist = new ArrayList<>();
                    List<h5bean> h5songlist = new ArrayList<>();
                    String albumName_global = jsonObject.optString("albumName", "");
                    // An empty album field means singleMsg holds one track object; otherwise it
                    // holds an array of chapters that all share the album below.
                    if (albummsg.equals("")) {
                        //没有打包的专辑 单曲
                        h5songlist.add(com.alibaba.fastjson.JSONObject.parseObject(singlemsg, h5bean.class));


                        Songlistbean songlistbean = new Songlistbean();
                        // In the single-track case the album id and name come from the track
                        // itself.
                        songlistbean.setThridProgramId(h5songlist.get(0).getId()); //thridProgramId
                        songlistbean.setChannelId("percentage-002");
                        songlistbean.setProgramName(h5songlist.get(0).getName()); //programName
                        songlistbean.setContentUrl(h5songlist.get(0).getUrl()); //contentUrl
                        songlistbean.setDuration("" + h5songlist.get(0).getDuration()); //duration
                        songlistbean.setAlbumId(h5songlist.get(0).getAblumid()); //albumId
                        songlistbean.setAlbumName(h5songlist.get(0).getAlbumName()); //albumName
                        newsonglist.add(songlistbean);


                    } else {
                        //章节
                        h5songlist = JSON.parseArray(singlemsg, h5bean.class);
                        h5albumbean h5albumbean = com.alibaba.fastjson.JSONObject.parseObject(albummsg, h5albumbean.class);
                        for (h5bean h5songlista : h5songlist) {
                            Songlistbean songlistbean = new Songlistbean();
                            songlistbean.setThridProgramId(h5songlista.getId()); //thridProgramId
                            songlistbean.setChannelId("percentage-002");
                            songlistbean.setProgramName(h5songlista.getName()); //programName
                            songlistbean.setContentUrl(h5songlista.getUrl()); //contentUrl
                            songlistbean.setDuration("" + h5songlista.getDuration()); //duration
                            // Every chapter takes its album id and name from the one album object,
                            // not from its own fields.
                            songlistbean.setAlbumId(h5albumbean.getAblumid()); //albumId

                            songlistbean.setAlbumName(h5albumbean.getAlbumName()); //albumName

                            newsonglist.add(songlistbean);

                        }
                    }

                    Intent intent = new Intent(HuibentinggushiActivity.this, PlaypushActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The list goes out twice, as a Serializable extra and as a fastjson string,
                    // and playback starts at position 0.
                    intent.putExtra("songlist", (Serializable) newsonglist);
                    intent.putExtra("position", 0);
                    intent.putExtra("songurl", com.alibaba.fastjson.JSON.toJSONString(newsonglist));


                    JSONArray jsonArray = (JSONArray) JSON.toJSON(newsonglist);


                    String isOnline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                    // Only an online device opens the playback screen; offline, the user gets a
                    // toast and nothing is pushed.
                    if (isOnline.contains("ON")) {
                        startActivity(intent);

                    } else {
                        Toast.makeText(HuibentinggushiActivity.this, R.string.offonline_not_push, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                    // The track and album fields are parsed by fastjson, whose errors are its own.
                    e.printStackTrace();
                }

                APPDataPersistent mAPPData = APPDataPersistent.getInstance();
                final LoginInfoBean mLoginInfoBean = mAPPData.getLoginInfoBean();


                // The page always gets an empty reply, whether the push started, was refused
                // offline or failed to parse.
                function.onCallBack("");
            }
        });
        /** 5.4.Toast接口 */
        mWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stays null when data is not valid JSON, which the check below turns into an
                // empty message.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing "message" key, or data that is not JSON, shows an empty toast.
                String message = jsonObject == null ? "" : jsonObject.optString("message", "");
                Toast.makeText(HuibentinggushiActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });

        mWebView.registerHandler("openPullRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        mWebView.registerHandler("closePullRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        mWebView.registerHandler("scanBarcode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //data是H5传递过来的数据，function是Android接受数据以后给H5的回调
                Log.i("TAG", "handler = submitFromWeb, data from web = " + data);
                Intent intent = new Intent(HuibentinggushiActivity.this, CaptureActivity.class);
                // The scanner is opened for a result; its outcome comes back in onActivityResult
                // under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);

                // Kept so onActivityResult can answer this page call once the scan finishes.
                callBackFunction = function;
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press first steps back through the page's history; returning false when
                // there is none lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A cancelled scan returns no data, so the page gets no answer and the stored callback
            // stays set.
            if (data == null) return;

            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // result_type 1 carries the decoded text for the page, 2 means decoding failed and
            // only a toast is shown; any other value is ignored.
            if (bundle.getInt("result_type") == 1) {


                String result = bundle.getString("result_string");
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(result);
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(HuibentinggushiActivity.this, getString(R.string.failedtoqrcode), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a form request to the push-record endpoint from the logged-in device and token plus
     * the given content fields, with fixed contentType 1, price 0 and channel, and only logs the
     * reply.
     */
    private void PushRecord(String albumId, String albumName, String contentName, String contentId, String contentTime, String contentUrl) {
        APPDataPersistent mAPPData = APPDataPersistent.getInstance();
        LoginInfoBean mLoginInfoBean = mAPPData.getLoginInfoBean();
        String token = mLoginInfoBean.getToken();
        // Epoch milliseconds at the time of the call, sent as a string in recordTime.
        long push_start_time = System.currentTimeMillis();//推送开始时间
        StringReqeust req = new StringReqeust(Const.USER_PUSH_RECORD);

        req.add("mid", mLoginInfoBean.getDevice().getMid());
        req.add("albumId", albumId);
        req.add("albumName", albumName);
        req.add("contentName", contentName);
        req.add("contentId", contentId);
        req.add("contentTime", contentTime);
        req.add("contentUrl", contentUrl);
        req.add("contentType", 1);
        req.add("contentPrice", 0);
        req.add("channelId", "percentage-002");
        req.add("recordTime", "" + push_start_time);
        // The login token travels as a header, not as a form field.
        req.addHeader("token", token);


        execute(req, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                LogUtil.debug("推送验证 推送 onsucceed" + result.getResult().toString());
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("推送验证 推送 onFailed" + what + message);
            }
        });


    }


    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> baseListener) {
        // Queues the request with what 0 on NoHttp's shared queue, wrapping the caller's listener
        // in DefaultResponseListener.
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, baseListener));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the web view's resources; the field is then cleared so the destroyed view is no
        // longer referenced from here.
        mWebView.destroy();
        mWebView = null;
    }
}
