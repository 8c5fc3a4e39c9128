// Stand-in for jsbridge (not served): carries one answer back across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
