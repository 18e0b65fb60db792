/*
 * Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest): the HTTP code, the parsed result,
 * or the exception that stopped the request.
 */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;
    private final Exception exception;

    public Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public int responseCode() {
        return responseCode;
    }

    public boolean isSucceed() {
        return exception == null && responseCode >= 200 && responseCode < 300;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
