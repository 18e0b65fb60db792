package cn.briroza.xframework.core.common.http;

import com.yanzhenjie.nohttp.rest.Request;

/**
 * Base of the app's requests on the NoHttp queue.
 */
public abstract class AbstractRequest<T> extends Request<T> {
    public AbstractRequest(String url) {
        super(url);
    }
}
