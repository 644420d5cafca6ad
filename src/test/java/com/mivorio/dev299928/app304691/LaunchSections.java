/*
 * Lists this app's launcher activities through the package manager, then builds each one through
 * its whole start-up under Robolectric and prints its label with the last URL its WebView was
 * given. WebsiteActivitiesTest reuses launcherEntries, so both classes work from the same list of
 * entries.
 */
package com.mivorio.dev299928.app304691;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start under Robolectric, doing the host's part: asks the package manager for the
 * launcher entries, starts each one and prints its label and the page its WebView loaded.
 * Run it with: mvn test -Dtest=LaunchSections
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchSections {
    // The manifest's launcher entries of this app, as the package manager gives them.
    static List<ResolveInfo> launcherEntries(PackageManager packageManager) {
        // setPackage limits the query to this app, so launcher activities of other packages in the
        // Robolectric environment are left out.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return packageManager.queryIntentActivities(launcher, 0);
    }

    @Test
    public void launch() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (ResolveInfo entry : launcherEntries(packageManager)) {
            // The class name comes from the manifest entry, and asSubclass throws if it is not an
            // Activity; setup runs create, start, postCreate, resume and visible in order.
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class))
                    .setup().get();
            WebView webView = (WebView) activity.findViewById(R.id.webView1);
            // Under Robolectric, getLastLoadedUrl reports what was last passed to the WebView for
            // loading; no page is actually fetched.
            System.out.println(entry.loadLabel(packageManager) + ": " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
