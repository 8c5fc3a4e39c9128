/*
 * Builds object pools that create a new object whenever the underlying pool is empty and reset
 * each object as it goes back. createPool and createListPool wrap a thread-synchronized androidx
 * pool in FactoryPool, which pairs a Factory with a Resetter; list pools clear each list on
 * release. For Poolable objects, FactoryPool also flips the object's Releasable flag, false on
 * acquire and true on release, so checkNotReleased can catch use after release.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    private static final String TAG = "FactoryPools";
    /**
     * Shared resetter that leaves objects unchanged; getNoOpResetter casts it to any type, which
     * holds because it never touches the object.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {

        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool( int size, @NonNull Factory<T> factory) {
        return wrapPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool( int size) {
        return FactoryPools.wrapPool(new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return wrapPool(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @NonNull
    public static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        Releasable getReleasable();
    }

    /**
     * 对象被释放回池中时调用
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }


    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool yields null, so a fresh object is built; acquire returns null only if
            // the factory does.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getReleasable().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleasable().setReleased(true);
            }
            // Reset runs before the object goes back; if the pool is already full, release returns
            // false and the reset object is dropped, and androidx throws if the instance is
            // already pooled.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
