/*
 * Builds an AlertDialog titled with the app name, whose message is the installed package's version
 * name and whose OK button only closes it.
 */
package com.mivorio.dev299928.app304691;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog (dialog id 0): the app's name and its version name.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog create(Activity activity) {
        // Starts empty so that a failed package lookup gives a dialog with an empty message
        // instead of an error.
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ignored) {
        }
        // The positive button's null listener still closes the dialog when tapped, because
        // AlertDialog buttons close it by default.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(versionName)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
