/*
 * Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core 1.x, not served): the answer of the
 * AppUpdateManager stand-in, "no update available".
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
