package app.module.core.base.publish.picker.event;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import java.util.ArrayList;

/**
 * Posted on the EventBus by a picker page each time its selection changes.
 */
public class MediaSelectEvent {
    public ArrayList<ImageItem> images;
}
