/*
 * Wraps an app_banner object whose value string and cached flag each come with a getter and
 * setter.
 */
package com.torlavex.tv.data;

public class BannerBeen {

    public AppBanner app_banner;

    public AppBanner getApp_banner() {
        return app_banner;
    }

    public void setApp_banner(AppBanner app_banner) {
        this.app_banner = app_banner;
    }

    /**
     * Static nested class, so it can be created without a BannerBeen instance; the sample shows
     * cached as false, which is also its default.
     */
    public static class AppBanner {
        /**
         * cached : false
         */

        public boolean cached;
        public String value;

        public String getValue() {
            return value;
        }

        public boolean isCached() {
            return cached;
        }

        public void setCached(boolean cached) {
            this.cached = cached;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
