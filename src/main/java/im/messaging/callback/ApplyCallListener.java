/*
 * Adds a call-application callback to the key BaseListener requires.
 */
package im.messaging.callback;

import com.zalnelor.im.been.ApplyCallMessageBeen;

public interface ApplyCallListener extends BaseListener {
    public void onApplyCall(ApplyCallMessageBeen message);
}
