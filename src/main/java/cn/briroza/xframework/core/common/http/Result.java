package cn.briroza.xframework.core.common.http;

/**
 * The accepted reply of the server: its "data" value.
 */
public class Result<T> {
    private final T result;

    public Result(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
