/*
 * Starts the IM manager with the application object when the singleton is first built, so calling
 * getInstance is what triggers that setup.
 */
package app.tv.connection.api;

import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.TitanApplication;

import app.im.client.ImManager;

public class SdkBootstrap extends BaseModel {
    public static volatile SdkBootstrap instance;
    public SdkBootstrap() {
        ImManager.init(TitanApplication.getInstance());
    }

    /**
     * Only the call that constructs the instance runs ImManager.init; later calls return the
     * stored instance and do not run it again.
     */
    public static SdkBootstrap getInstance() {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }
}
