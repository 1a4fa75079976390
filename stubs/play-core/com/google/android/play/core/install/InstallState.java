/*
 * Stand-in for com.google.android.play.core.install.InstallState (Play Core 1.x, not served).
 */
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
