package com.torlavex.tv.data;

import java.io.Serializable;

/** One official topic of the publish screen (config topic_official_list). */
public class TopicEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
