/*
 * Wraps the list of AudienceInfo entries received under the key audience; the list stays null when
 * that key is absent.
 */
package com.torlavex.tv.data;

import java.util.List;

public class AudienceBeanEntity {

    public List<AudienceInfo> audience;

    public List<AudienceInfo> getAudience() {
        return audience;
    }

    public void setAudience(List<AudienceInfo> audience) {
        this.audience = audience;
    }
}
