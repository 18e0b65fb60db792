package cn.briroza.robot.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body with okhttp on a worker thread. The reply {"code":..,"message":..} reaches
 * onSuccess when code is 200, onFailure otherwise (a network error as {"code":-1,"message":..}),
 * always on the main thread.
 */
public class RequestData {
    private static final OkHttpClient client = new OkHttpClient();

    public interface CallBackResult {
        void onSuccess(JSONObject object);

        void onFailure(JSONObject object);
    }

    /** The two middle arguments are not used: their meaning is not known, and the one caller passes "". */
    public static void OKHttpPostJson(final String url, final String unused1, final String unused2,
                                      final RequestBody body, final CallBackResult callBackResult) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject reply;
            try {
                Request request = new Request.Builder().url(url).post(body).build();
                try (Response response = client.newCall(request).execute()) {
                    reply = new JSONObject(response.body().string());
                }
            } catch (Exception e) {
                reply = new JSONObject();
                try {
                    reply.put("code", -1);
                    reply.put("message", String.valueOf(e.getMessage()));
                } catch (Exception ignored) {
                }
            }
            final JSONObject result = reply;
            main.post(() -> {
                if (result.optInt("code") == 200) {
                    callBackResult.onSuccess(result);
                } else {
                    callBackResult.onFailure(result);
                }
            });
        }, "RequestData").start();
    }
}
