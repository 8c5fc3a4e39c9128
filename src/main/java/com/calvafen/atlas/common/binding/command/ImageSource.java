package com.calvafen.atlas.common.binding.command;

/**
 * The command a layout binds to a view event. It wraps either a consumer of the event's value or
 * an action without argument; binding adapters run it through {@link #execute(Object)}.
 */
public class ImageSource<T> {

    private CommandConsumer<T> consumer;
    private BindingAction action;

    public ImageSource(CommandConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public ImageSource(BindingAction action) {
        this.action = action;
    }

    /**
     * Runs the command without a value; a consumer receives null.
     */
    public void execute() {
        if (action != null) {
            action.call();
        } else if (consumer != null) {
            consumer.call(null);
        }
    }

    /**
     * Runs the command with the event's value; an action ignores it.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else if (action != null) {
            action.call();
        }
    }

    public void accept(T parameter) {
        execute(parameter);
    }
}
