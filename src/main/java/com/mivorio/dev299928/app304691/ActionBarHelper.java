/*
 * Stores one action bar in a static field so that applyTheme can recolour it once setup has run.
 * It reads the bar colour from resources and sends the About menu item to dialog 0, leaving every
 * other item to the caller.
 */
package com.mivorio.dev299928.app304691;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar helpers shared by all the activities: the bar colour, and the About item of
 * default_options_menu.
 */
public final class ActionBarHelper {
    /**
     * Static, so all activities share one bar: the last setup call wins, and until the first call
     * applyTheme does nothing.
     */
    private static ActionBar actionBar;

    private ActionBarHelper() {
    }

    // The app's action bar colour.
    public static int getActionBarColor(Activity activity) {
        return activity.getResources().getColor(R.color.actionbar_color);
    }

    // Keeps the bar that applyTheme colours.
    public static void setup(ActionBar bar) {
        actionBar = bar;
    }

    public static void applyTheme(int color) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    // Shows the About dialog for the About item; any other item is left to the caller.
    public static boolean onMenuItemSelected(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            // showDialog builds dialog 0 through the activity's onCreateDialog on first use and
            // reuses it after that; returning true marks the item as handled.
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
