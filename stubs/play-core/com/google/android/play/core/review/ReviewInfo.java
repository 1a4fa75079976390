/*
 * Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core 1.x, not served): the grant of the
 * ReviewManager stand-in.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
