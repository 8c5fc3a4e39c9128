package app.pool;

// Tracing hooks; all of them are no-ops.
public final class Traces {

    /**
     * Empty bodies, though callers still evaluate their arguments.
     */
    public static void trace() {
    }

    public static void trace(String msg) {
    }

    public static void trace(String msg, Object tr) {
    }

    public static void trace(String msg, Object tr, Object objA, Object objB) {
    }
}
