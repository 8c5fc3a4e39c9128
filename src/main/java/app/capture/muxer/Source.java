package app.capture.muxer;

/**
 * One track feeding an Mp4Writer. A source joins its writer when built, is prepared by
 * {@link Mp4Writer#begin()}, started by {@link Mp4Writer#end()} and stopped by
 * {@link Mp4Writer#close()}; the listener hears of both the joining and the leaving.
 */
public abstract class Source {

    public interface SourceListener {
        void onAdded(Source s);

        void onRemoved(Source s);
    }

    protected final Mp4Writer writer;
    protected final SourceListener listener;

    protected Source(Mp4Writer writer, SourceListener listener) {
        this.writer = writer;
        this.listener = listener;
        writer.addSource(this);
    }

    abstract void prepare() throws java.io.IOException;

    abstract void start();

    /**
     * Stops and flushes the last samples into the writer.
     */
    abstract void stop();

    void notifyAdded() {
        if (listener != null) {
            listener.onAdded(this);
        }
    }

    void notifyRemoved() {
        if (listener != null) {
            listener.onRemoved(this);
        }
    }
}
