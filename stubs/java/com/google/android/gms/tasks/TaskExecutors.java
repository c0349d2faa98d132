// Stand-in for com.google.android.gms.tasks.TaskExecutors (play-services-tasks): the main-thread executor (posts to the main looper).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() { }

    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Play services posts even from the main thread: a listener runs after its caller's code.
            handler.post(command);
        }
    };
}
