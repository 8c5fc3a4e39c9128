/*
 * Event payload pairing an integer category with one FeedsEntity, both public fields.
 */
package com.calvafen.atlas.tv.po.event;

import com.torlavex.tv.data.FeedsEntity;

public class POFeedsEntityItemEvent {
    public int category;
    public FeedsEntity feedsEntity;
}
