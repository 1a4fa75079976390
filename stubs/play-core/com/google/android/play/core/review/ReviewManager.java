/*
 * Stand-in for com.google.android.play.core.review.ReviewManager (Play Core 1.x, not served). There is no app store
 * here: the review flow is granted and completes without showing anything, as the real one may when no prompt is
 * due.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
