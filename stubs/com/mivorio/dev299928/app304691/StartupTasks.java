package com.mivorio.dev299928.app304691;

import android.app.Activity;

/**
 * Stand-in for the analytics service's start-up call, which is not rebuilt here; it does nothing.
 */
public final class StartupTasks {
    private StartupTasks() {
    }

    public static void run(Activity activity) {
    }
}
