/*
 * Base for listeners that each supply a string key.
 */
package im.messaging.callback;

public interface BaseListener {
    public String getKey();
}
