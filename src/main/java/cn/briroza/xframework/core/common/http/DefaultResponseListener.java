package cn.briroza.xframework.core.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Reads the server's reply {"code":..,"message":..,"data":..}: code 200 goes to onSucceed with the
 * "data" value as JSON text (a string value as itself), any other code to onFailed with "message".
 * A request that got no reply goes to onFailed with the error.
 */
public class DefaultResponseListener<T> implements OnResponseListener<T> {
    private final ResponseListener<T> listener;

    /** request: the request this listener answers (the reply itself carries all it reads). */
    public DefaultResponseListener(AbstractRequest<T> request, ResponseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSucceed(int what, Response<T> response) {
        JSONObject reply;
        try {
            reply = JSON.parseObject(String.valueOf(response.get()));
        } catch (RuntimeException e) {
            listener.onFailed(what, "bad reply: " + e.getMessage());
            return;
        }
        if (reply != null && reply.getIntValue("code") == 200) {
            Object data = reply.get("data");
            String text = data instanceof String ? (String) data : JSON.toJSONString(data);
            listener.onSucceed(what, new Result<>((T) text));
        } else {
            listener.onFailed(what, reply == null ? "" : reply.getString("message"));
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        Exception e = response.getException();
        listener.onFailed(what, e != null ? String.valueOf(e.getMessage()) : "HTTP " + response.responseCode());
    }

    @Override
    public void onFinish(int what) {
    }
}
