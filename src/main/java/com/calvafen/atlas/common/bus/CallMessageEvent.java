package com.calvafen.atlas.common.bus;

/**
 * The one event posted on EventBus between view models and screens: a code that says what
 * happened (for example 145 or 926, a city chosen on ChangeProvincesActivity) and its payload.
 */
public class CallMessageEvent {
    private final int code;
    private final Object data;

    public CallMessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Same as {@link #getCode()}; some subscribers call the code the event's type.
     */
    public int getType() {
        return code;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CallMessageEvent{code=" + code + ", data=" + data + "}";
    }
}
