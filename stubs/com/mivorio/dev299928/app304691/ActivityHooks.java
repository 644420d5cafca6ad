package com.mivorio.dev299928.app304691;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad and analytics services' activity hooks, which are not rebuilt here.
 * Each hook does nothing; with AttachMode.NONE no banner is placed in the layout.
 */
public final class ActivityHooks {
    private ActivityHooks() {
    }

    public static void attach(Activity activity, LinearLayout layout, AttachMode mode) {
    }

    public static void destroy(Activity activity) {
    }

    public static void start() {
    }

    public static void stop() {
    }

    public static void resume(Activity activity) {
    }

    public static void beforePause() {
    }

    public static void pause(Activity activity) {
    }

    public static void backPressed(Activity activity) {
    }
}
