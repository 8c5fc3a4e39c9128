/*
 * Generic callbacks for a message being sent, received, deleted or updated.
 */
package im.messaging.callback;

public interface MessageCallback<T> {
    void onSend(T message);
    void onReceive(T message);
    void onDelete(T message);
    void onUpdate(T message);
}
