package cn.briroza.xframework.core.common.http;

/**
 * What the screens override: onSucceed for a reply with code 200, onFailed with the server's
 * message (or the network error) otherwise. Called on the main thread.
 */
public class ResponseListener<T> {
    public void onSucceed(int what, Result<T> result) {
    }

    public void onFailed(int what, String message) {
    }
}
