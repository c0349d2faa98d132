// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): makes a Task and completes it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>() { };

    public Task<TResult> getTask() { return task; }

    public void setResult(TResult result) { task.finish(result, null); }

    public void setException(Exception e) { task.finish(null, e); }
}
