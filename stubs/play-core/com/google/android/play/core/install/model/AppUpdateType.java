/*
 * Stand-in for com.google.android.play.core.install.model.AppUpdateType (Play Core 1.x, not served).
 */
package com.google.android.play.core.install.model;

public interface AppUpdateType {
    int FLEXIBLE = 0;
}
