package app.net;

import com.calvafen.atlas.common.utils.Preference;

/**
 * What the client knows about where it runs: the last location fix (latitude, longitude and
 * city) and the user's channel. The location lives in memory; the channel is also stored under
 * "whole_channel", which UserSession.clearSession removes on logout.
 */
public class ClientInfo {
    public static final String PREF_CHANNEL = "whole_channel";

    public String latitude;
    public String longitude;
    public String city;
    public String channel;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /** The city of the last fix; null until one arrives. */
    public String getExtra() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Sets the channel and stores it for the next start. */
    public void saveChannel(String channel) {
        this.channel = channel;
        try {
            Preference.instance().putString(PREF_CHANNEL, channel == null ? "" : channel);
        } catch (Exception e) {
            // no application yet: memory only
        }
    }
}
