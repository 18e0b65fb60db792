// Stand-in for the jsbridge library (com.github.lzyzsd:jsbridge): a WebView whose page calls the
// handlers registered by name.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page calls {@code window.JsBridge.callHandler(handlerName, data, callbackId)}. The handler
 * runs on the main thread; when it answers, the page gets
 * {@code window.onBridgeResponse(callbackId, data)} (a function the page defines). A call
 * without a callbackId gets no answer, and a call to an unknown name is ignored.
 */
public class BridgeWebView extends WebView {
    public static final String JS_NAME = "JsBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Entry point of the page (JavaBridge thread): hands the call to the main thread. */
    @JavascriptInterface
    public void callHandler(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler != null) {
                    handler.handler(data, new Response(callbackId));
                }
            }
        });
    }

    private class Response implements CallBackFunction {
        private final String callbackId;

        Response(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            final String js = "window.onBridgeResponse(" + JSONObject.quote(callbackId)
                    + "," + JSONObject.quote(data == null ? "" : data) + ")";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, null);
                }
            });
        }
    }
}
