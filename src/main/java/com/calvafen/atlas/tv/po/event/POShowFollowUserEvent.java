/*
 * Field-less event type; posting an instance is the whole message.
 */
package com.calvafen.atlas.tv.po.event;

public class POShowFollowUserEvent {

}
