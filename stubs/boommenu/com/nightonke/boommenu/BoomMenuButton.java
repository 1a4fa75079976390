/*
 * Stand-in for com.nightonke.boommenu.BoomMenuButton (not served): a plain, empty view. Only the unused
 * LiveTrackingBinding names it, through the live_tracking layout.
 */
package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoomMenuButton extends FrameLayout {
    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
