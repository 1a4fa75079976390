/*
 * Stand-in for com.google.android.play.core.tasks.Task (Play Core 1.x, not served). The app-store stand-ins answer
 * at once, so a task is made finished, with a result or a failure; its listeners run on the main thread, as the
 * real ones do.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ResultT result;
    private final Exception failure;

    public Task(ResultT result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public ResultT getResult() {
        if (failure != null) throw new RuntimeException(failure);
        return result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (failure == null) main.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) main.post(() -> listener.onFailure(failure));
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }
}
