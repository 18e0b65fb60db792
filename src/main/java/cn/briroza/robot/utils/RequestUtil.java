package cn.briroza.robot.utils;

import com.yanzhenjie.nohttp.NoHttp;

import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;

/**
 * Queues a request on NoHttp's shared queue (what = 0), as the screens' own execute() does.
 */
public class RequestUtil {
    public static <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, listener));
    }
}
