// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): the members the app calls.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that arrives later; listeners are handed to their executor once it is set (at once if it already is). */
public abstract class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    void finish(TResult value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private void whenDone(final Executor executor, final Runnable action) {
        Runnable r = new Runnable() {
            @Override public void run() { executor.execute(action); }
        };
        synchronized (lock) {
            if (!complete) { pending.add(r); return; }
        }
        r.run();
    }

    public boolean isComplete() { synchronized (lock) { return complete; } }

    public boolean isSuccessful() { synchronized (lock) { return complete && exception == null; } }

    public Exception getException() { synchronized (lock) { return exception; } }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // Failure is wrapped in this stub's nested RuntimeExecutionException, whereas the
            // library throws its own top-level
            // com.google.android.gms.tasks.RuntimeExecutionException.
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
        whenDone(executor, new Runnable() {
            @Override public void run() { if (isSuccessful()) listener.onSuccess(result); }
        });
        return this;
    }

    /**
     * This stub ignores the activity argument here and in the other Activity overloads below, so
     * the listener stays registered; the library drops such a listener when that activity stops.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        whenDone(executor, new Runnable() {
            @Override public void run() { Exception e = getException(); if (e != null) listener.onFailure(e); }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteListener<TResult> listener) {
        whenDone(executor, new Runnable() {
            @Override public void run() { listener.onComplete(Task.this); }
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** Thrown by getResult when the task failed. */
    public static class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) { super(cause); }
    }
}
