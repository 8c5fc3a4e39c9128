/*
 * Hands out one Platform object per name, such as "WeChat" or "Google", from a process-wide
 * singleton. On first request it creates the platform, initialises it with the given Activity and
 * caches it by name. The cache holds weak references, so a platform nothing else keeps alive can
 * be collected and is rebuilt on the next request. The name of the last platform created is kept
 * so onActivityResult can forward to it. onDestroy tears down every platform still reachable and
 * empties the cache.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.calvafen.atlas.tv.mob.platform.AliBaBa;
import com.calvafen.atlas.tv.mob.platform.FaceBook;
import com.calvafen.atlas.tv.mob.platform.Google;
import com.calvafen.atlas.tv.mob.platform.Instagram;
import com.calvafen.atlas.tv.mob.platform.Platform;
import com.calvafen.atlas.tv.mob.platform.QQ;
import com.calvafen.atlas.tv.mob.platform.Twitter;
import com.calvafen.atlas.tv.mob.platform.WeChat;
import com.calvafen.atlas.tv.mob.platform.WeiBo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PlatformManager extends Platform {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public volatile static PlatformManager instance;

    /**
     * Keyed by the exact name given to getPlatform; because values are weak, an entry can remain
     * after its platform has been collected.
     */
    public Map<String, WeakReference<Platform>> platformCache = new HashMap<>();
    /**
     * Set only when a new platform is built, not on a cache hit, and read by onActivityResult to
     * choose the receiver.
     */
    public String currentPlatformName;

    public static PlatformManager getInstance() {
        if (instance == null) {
            synchronized (PlatformManager.class) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new PlatformManager();
                }
            }
        }

        return instance;
    }

    public Platform getPlatform(Activity activity, String name) {
        // A null or empty name returns null before the cache or currentPlatformName is touched.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Platform currentPlatform = findCachedPlatform(name);
        // A cache hit returns the existing instance without calling init again, so the activity
        // passed on this call is not used.
        if (currentPlatform != null) {
            return currentPlatform;
        }
        this.currentPlatformName = name;

        // Matching is case-sensitive, so "wechat" would not select WeChat.
        switch (name) {
            case "WeChat":
                currentPlatform = new WeChat();
                break;
            case "WeiBo":
                currentPlatform = new WeiBo();
                break;
            case "QQ":
                currentPlatform = new QQ();
                break;
            case "Google":
                currentPlatform = new Google();
                break;
            case "FaceBook":
                currentPlatform = new FaceBook();
                break;
            case "Twitter":
                currentPlatform = new Twitter();
                break;
            case "Instagram":
                currentPlatform = new Instagram();
                break;
            case "AliBaBa":
                currentPlatform = new AliBaBa();
                break;

            default:
                break;
        }

        currentPlatform.init(activity);

        // Putting under the same name replaces any entry whose reference was already cleared.
        this.cachePlatform(name, currentPlatform);
        return currentPlatform;
    }

    @Override
    public String getName() {
        // Its own name is the class name, so it never collides with a platform name it hands out.
        return PlatformManager.class.getSimpleName();
    }

    @Override
    public void login() {

    }

    @Override
    public void share(ShareParams shareParams) {

    }

    @Override
    public void pay(PayParams payParams) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the last-created platform was collected or none was ever built, the result stops
        // after the superclass handling.
        Platform currentPlatform = findCachedPlatform(currentPlatformName);
        if (currentPlatform != null) {
            currentPlatform.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Map.Entry<String, WeakReference<Platform>> entry : platformCache.entrySet()) {
            WeakReference<Platform> weakReference = entry.getValue();
            // Entries whose referent is already gone are skipped, since there is nothing left to
            // destroy.
            if (weakReference == null) {
                continue;
            }
            Platform platform = weakReference.get();
            if (platform != null) {
                platform.onDestroy();
            }
        }
        // Clearing after the loop means the next getPlatform call creates and initialises fresh
        // instances.
        clearCache();
    }

    public final void cachePlatform(String name, Platform platform) {
        platformCache.put(name, new WeakReference<>(platform));
    }

    public final Platform findCachedPlatform(String name) {
        // Returns null both for an unknown name and for one whose platform was collected, and
        // callers treat both as a miss.
        WeakReference<Platform> platformWeakReference = platformCache.get(name);
        if (platformWeakReference != null) {
            return platformWeakReference.get();
        }
        return null;
    }

    public final void clearCache() {
        platformCache.clear();
    }
}
