/*
 * Adds a recent-contact callback to BaseListener's key.
 */
package im.messaging.callback;

import com.zalnelor.im.been.RecentContactBeen;

public interface RecentContactListener extends BaseListener{
    public void onRecentContact(RecentContactBeen message);
}
