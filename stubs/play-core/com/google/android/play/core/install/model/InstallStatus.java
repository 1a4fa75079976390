/*
 * Stand-in for com.google.android.play.core.install.model.InstallStatus (Play Core 1.x, not served).
 */
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int DOWNLOADING = 2;
    int DOWNLOADED = 11;
}
