// Stand-in for the Tencent QQ SDK (tauth, not served): the outcome of a sign-in or share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
