/*
 * Provides one shared ThreadPoolExecutor and a SerialExecutor that runs tasks one at a time on
 * that same pool. execute sends work to the pool directly. serialExecute goes through
 * sDefaultExecutor, which starts as the serial executor. That executor wraps each task so that the
 * next one is scheduled when it ends. The rejection handler links the two: when the pool drops its
 * oldest queued task and that task is the serial chain's active wrapper, it schedules the next
 * serial task so the chain keeps going.
 */
package com.calvafen.atlas.common.utils;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the core size to between 2 and 4. For example, 8 CPUs give min(7, 4) = 4, and 1 CPU
     * gives max(2, 0) = 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this gives 17 threads.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final int KEEP_ALIVE_SECONDS = 30;
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Numbers the threads from 1 across the whole pool.
            return new Thread(runnable, "Broadway #" + mCount.getAndIncrement());
        }
    };

    /**
     * The queue holds 128 tasks. The pool adds threads beyond the core size only when this queue
     * is full.
     */
    public static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * When threads are at the maximum and the queue is full, the oldest queued task is dropped
     * without notice and the new one is retried. A dropped serial task hands the serial chain on to
     * the next one.
     */
    public static final RejectedExecutionHandler rejectedExecutionHandler = new ThreadPoolExecutor.DiscardOldestPolicy() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            // The head is read before super discards it, so the discarded task can be compared by
            // identity with the serial chain's active wrapper.
            Runnable oldest = e.getQueue().peek();
            super.rejectedExecution(r, e);
            // SERIAL_EXECUTOR is read when a task is rejected, after static initialisation has
            // finished, so it is set by then.
            if (oldest != null && oldest == ((SerialExecutor) SERIAL_EXECUTOR).mActive) {
                ((SerialExecutor) SERIAL_EXECUTOR).scheduleNext();
            }

        }
    };


    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR;

    /**
     * An {@link Executor} that executes tasks one at a time in serial
     * order.  This serialization is global to a particular process.
     */
    public static final Executor SERIAL_EXECUTOR;

    /**
     * Volatile so that a reassignment is seen by every thread; serialExecute reads it on each
     * call.
     */
    public static volatile Executor sDefaultExecutor;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, rejectedExecutionHandler);
        // Lets core threads also end after 30 idle seconds, so an idle pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
        // Created after THREAD_POOL_EXECUTOR, because scheduleNext hands tasks to that pool.
        SERIAL_EXECUTOR = new SerialExecutor();
        sDefaultExecutor = SERIAL_EXECUTOR;
    }

    public static void execute(Runnable command) {
        THREAD_POOL_EXECUTOR.execute(command);
    }

    public static Executor getCommonSerialExecutor() {
        return SERIAL_EXECUTOR;
    }

    public static void serialExecute(Runnable runnable) {
        sDefaultExecutor.execute(runnable);
    }

    public static class SerialExecutor implements Executor {
        /**
         * mTasks holds wrappers waiting to run. mActive is the wrapper most recently handed to the
         * pool, or null when the chain is idle. Both are public so the rejection handler can read
         * mActive and call scheduleNext.
         */
        public final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        public Runnable mActive;

        private SerialExecutor() {
        }

        /**
         * The wrapper catches Exception so that a failing task does not break the chain. Its
         * finally block schedules the next task only after this one ends. A new chain starts only
         * when nothing is active.
         */
        public synchronized void execute(final Runnable command) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (mActive == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // Sets mActive to null when the queue is empty, so the next execute restarts the
            // chain. It is synchronized with execute, and pool threads also call it.
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }
}
