/*
 * Per-object flag marking whether a pooled object has been given back, set by FactoryPool and
 * checked through checkNotReleased, which throws IllegalStateException once released.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class Releasable {

    @NonNull
    public static Releasable create() {
        return new ReleasableImpl();
    }

    public Releasable() {
    }

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static class ReleasableImpl extends Releasable {
        /**
         * Volatile so a flag set on release by one thread is seen by checks on another.
         */
        public volatile boolean released;

        public ReleasableImpl() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
