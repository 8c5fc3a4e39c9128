/*
 * Event payload holding one TopicEntity, set through its public field.
 */
package com.calvafen.atlas.tv.po.event;

import com.torlavex.tv.data.TopicEntity;

public class POTopicEvent {
    public TopicEntity topicEntity;
}
