/*
 * Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (Play Core 1.x, not served).
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
