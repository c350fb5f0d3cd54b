/*
 * Runs a task on the thread type's executor after delayMillis, or at once if the delay is not
 * positive.
 */
package cn.alletia.nga.inner;

import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    public static void postDelayed(ThreadType type, Runnable task, long delayMillis) {
        type.executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
