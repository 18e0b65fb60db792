/*
 * Stand-in for NoHttp's RequestQueue (com.yanzhenjie.nohttp): each request runs on a worker thread
 * over real HTTP (okhttp) as a POST of its form parameters and headers; the listener is called on
 * the main thread: onStart, then onSucceed (HTTP 2xx) or onFailed, then onFinish.
 */
package com.yanzhenjie.nohttp;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class RequestQueue {
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService workers = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "NoHttp");
        t.setDaemon(true);
        return t;
    });

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(what));
        workers.execute(() -> {
            Response<T> response = perform(request);
            main.post(() -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    private <T> Response<T> perform(Request<T> request) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : request.getParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder http = new okhttp3.Request.Builder().url(request.url()).post(form.build());
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            http.header(e.getKey(), e.getValue());
        }
        try (okhttp3.Response reply = client.newCall(http.build()).execute()) {
            byte[] body = reply.body() == null ? new byte[0] : reply.body().bytes();
            return new Response<>(reply.code(), request.parseResponse(body), null);
        } catch (Exception e) {
            return new Response<>(-1, null, e);
        }
    }
}
