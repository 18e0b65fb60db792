// Stand-in for the jsbridge library (com.github.lzyzsd:jsbridge): a WebView whose page calls the
// handlers registered by name.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The native side is the JavaScript interface {@code window.JsBridge.callHandler(handlerName,
 * data, callbackId)}: the handler runs on the main thread, and its answer reaches the page as
 * {@code window.onBridgeResponse(callbackId, data)}. A call without a callbackId gets no answer;
 * an unknown name is ignored. When a page has loaded, BRIDGE_JS gives it the library's page API:
 * {@code WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})}, announced by
 * the document event "WebViewJavascriptBridgeReady".
 */
public class BridgeWebView extends WebView {
    public static final String JS_NAME = "JsBridge";
    private static final String BRIDGE_JS = "(function () { if (window.WebViewJavascriptBridge) return;"
            + " var n = 0, callbacks = {};"
            + " window.onBridgeResponse = function (id, data) { var f = callbacks[id]; delete callbacks[id]; if (f) f(data); };"
            + " window.WebViewJavascriptBridge = { callHandler: function (name, data, callback) {"
            + " var id = ''; if (callback) { id = 'cb_' + (++n); callbacks[id] = callback; }"
            + " " + JS_NAME + ".callHandler(name, data == null ? '' : typeof data === 'string' ? data : JSON.stringify(data), id); } };"
            + " var e = document.createEvent('Events'); e.initEvent('WebViewJavascriptBridgeReady'); document.dispatchEvent(e); })();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(BRIDGE_JS, null);
            }
        });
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
