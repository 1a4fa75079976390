/*
 * Stand-in for com.google.android.play.core.tasks.OnFailureListener (Play Core 1.x, not served).
 */
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
