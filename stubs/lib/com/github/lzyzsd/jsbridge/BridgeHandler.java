// Stand-in for the jsbridge library (com.github.lzyzsd:jsbridge): a native handler the page calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
