/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions for RxJava 2, not served). On subscription
 * it reads the permissions' state, asks the system, through the activity's result registry, for the ones not yet
 * granted, and emits one combined Permission: granted when all are, with a rationale to show when any refused one
 * has one. Call it on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions, missing, Collections.emptyMap());
                return;
            }
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(activity.getActivityResultRegistry().register("RxPermissions#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                        launcher.get(0).unregister();
                        emit(emitter, permissions, missing, results);
                    }));
            launcher.get(0).launch(missing.toArray(new String[0]));
        });
    }

    /** A missing permission counts as granted only when the request's results say so. */
    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> missing,
            Map<String, Boolean> results) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : missing) {
            if (!Boolean.TRUE.equals(results.get(permission))) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        emitter.onComplete();
    }
}
