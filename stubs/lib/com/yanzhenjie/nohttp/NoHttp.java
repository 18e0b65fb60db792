/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp): only the shared request queue the app uses.
 */
package com.yanzhenjie.nohttp;

public class NoHttp {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
        return requestQueue;
    }
}
