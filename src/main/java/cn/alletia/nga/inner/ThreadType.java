/*
 * Each constant owns one daemon scheduled executor with a single thread, so its tasks run one at a
 * time in order of due time.
 */
package cn.alletia.nga.inner;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public enum ThreadType {
    NETWORK;

    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
}
