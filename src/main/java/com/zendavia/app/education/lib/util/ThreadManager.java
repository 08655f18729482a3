package com.zendavia.app.education.lib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker pool for the whole app; at most five tasks run at once, the rest wait in order.
 */
public class ThreadManager {
    private static ThreadManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(5);

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
