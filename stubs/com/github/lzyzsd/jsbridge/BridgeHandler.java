// Stand-in for jsbridge (not served): a named native handler that the page's script can call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
