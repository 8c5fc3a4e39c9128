package com.zalnelor.im.been;

/**app是可见还是不可见的枚举类型.*/

public enum AppState {

    /**应用可见.*/
    RESUME,

    /**应用不可见.*/
    STOP
}
