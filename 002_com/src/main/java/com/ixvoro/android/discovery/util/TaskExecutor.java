/*
 * Queues Runnables onto one shared background thread, so tasks run in the order they were
 * submitted and never overlap.
 */
package com.ixvoro.android.discovery.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the library's background work, one task after another.
 */
public final class TaskExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
