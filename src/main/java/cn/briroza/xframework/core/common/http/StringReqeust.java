package cn.briroza.xframework.core.common.http;

import java.nio.charset.StandardCharsets;

/**
 * A request whose reply is read as UTF-8 text.
 */
public class StringReqeust extends AbstractRequest<String> {
    public StringReqeust(String url) {
        super(url);
    }

    @Override
    public String parseResponse(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
