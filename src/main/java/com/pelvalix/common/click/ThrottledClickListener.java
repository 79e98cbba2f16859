/*
 * Subclasses put their click handling in onSingleClick, and this class decides which clicks reach
 * it, timing them in wall-clock milliseconds.
 */
package com.pelvalix.common.click;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final int DEFAULT_INTERVAL = 1300;
    private long lastClickTime = 0;
    private int interval = DEFAULT_INTERVAL;

    protected abstract void onSingleClick(View view);

    public ThrottledClickListener() {
    }

    public ThrottledClickListener(int interval) {
        this.interval = interval;
    }

    // Ignores clicks that arrive within the interval of the last accepted one
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so with 1300 a click exactly 1300 ms after the last
        // accepted one is dropped and one at 1301 ms passes; the first click passes because
        // lastClickTime starts at 0.
        if (currentTime - this.lastClickTime > this.interval) {
            this.lastClickTime = currentTime;
            onSingleClick(v);
        }
    }
}
