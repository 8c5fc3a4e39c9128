/*
 * Holds one shared constant, a tag string typed as CharSequence.
 */
package im.messaging.config;

public class VersionConfig {


    public final static CharSequence versionStatusTag = "versionStatusTest";

}
