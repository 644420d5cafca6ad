/*
 * Runs the same Robolectric checks on each of the eight website activities: home page from the
 * launcher or from the navigation extra, history after recreate, the back key, refresh, the
 * spinner, downloads, location answers, the About dialog and the bar colour. Activities are built
 * through Robolectric controllers and inspected through WebView and activity shadows. The
 * refreshItem and geolocationEnabled fields are reached by reflection, so renaming either breaks
 * these tests.
 */
package com.mivorio.dev299928.app304691;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebsiteActivitiesTest {
    /**
     * Intent extra that carries a page path inside the activity's asset folder.
     */
    private static final String EXTRA = "com.mivorio.dev299928.app304691.NAVIGATION_PAGE";
    /**
     * Must match the launcher entries: launcherEntriesOpenTheirHomePages checks that the manifest
     * lists exactly this many entries, all with distinct labels.
     */
    private static final List<Class<? extends Activity>> ACTIVITIES = List.of(
            Website177181.class, Website177183.class, Website177185.class, Website177186.class,
            Website177187.class, Website177189.class, Website177192.class, Website177312.class);

    private static String page(Class<?> activity, String page) {
        return "file:///android_asset/" + activity.getSimpleName() + page;
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static Activity start(Class<? extends Activity> activity, Intent intent) {
        // Idling the main looper after setup runs any work the activity posted before the test
        // reads its state.
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static Activity start(Class<? extends Activity> activity) {
        // A null intent behaves as Robolectric's buildActivity without an intent, so no navigation
        // extra is present.
        return start(activity, null);
    }

    @Test
    public void launcherEntriesOpenTheirHomePages() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> started = new ArrayList<>();
        for (ResolveInfo entry : LaunchSections.launcherEntries(packageManager)) {
            Class<? extends Activity> activity = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            assertEquals(page(activity, "/index.html"), shadowOf(webView(start(activity))).getLastLoadedUrl());
            started.add(entry.loadLabel(packageManager).toString());
        }
        // The count catches a missing or extra entry, and the distinct count below catches two
        // entries with the same label.
        assertEquals(ACTIVITIES.size(), started.size());
        assertEquals(ACTIVITIES.size(), started.stream().distinct().count());
    }

    @Test
    public void navigationExtraOpensAssetPageAndEmptyExtraFallsBackToHome() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            // The extra is added to the asset folder as given, fragment included, so the expected
            // URL ends in /index.html#top.
            Intent intent = new Intent().putExtra(EXTRA, "/index.html#top");
            assertEquals(page(activity, "/index.html#top"), shadowOf(webView(start(activity, intent))).getLastLoadedUrl());
            // An empty extra must behave like no extra and open the home page.
            intent = new Intent().putExtra(EXTRA, "");
            assertEquals(page(activity, "/index.html"), shadowOf(webView(start(activity, intent))).getLastLoadedUrl());
        }
    }

    @Test
    public void recreateRestoresHistoryAndViewStateInsteadOfHomePage() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity).setup();
            // Two entries make next.html the current page with index.html behind it.
            shadowOf(webView(controller.get())).pushEntryToHistory(page(activity, "/index.html"));
            shadowOf(webView(controller.get())).pushEntryToHistory(page(activity, "/next.html"));
            Bundle saved = new Bundle();
            controller.saveInstanceState(saved);
            // The framework's key for view hierarchy state; its presence shows the save went
            // through the normal Activity path.
            assertNotNull(saved.getBundle("android:viewHierarchyState"));
            // recreate destroys the activity and rebuilds it with the saved state, so a new
            // WebView is read here; next.html instead of index.html, with back history kept, shows
            // the history came back rather than the home page being loaded again.
            WebView restored = webView(controller.recreate().get());
            assertEquals(page(activity, "/next.html"), shadowOf(restored).getLastLoadedUrl());
            assertTrue(restored.canGoBack());
        }
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, so the press is complete whichever of the two
        // the activity acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backKeyWalksHistoryThenFinishes() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            shadowOf(webView(started)).pushEntryToHistory(page(activity, "/index.html"));
            shadowOf(webView(started)).pushEntryToHistory(page(activity, "/next.html"));
            // With two entries the first press steps back to index.html and must not finish; the
            // second finds no history left and must finish the activity.
            pressBack(started);
            assertEquals(page(activity, "/index.html"), webView(started).getOriginalUrl());
            assertFalse(started.isFinishing());
            pressBack(started);
            assertTrue(started.isFinishing());
        }
    }

    @Test
    public void refreshItemReloads() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            // clickMenuItem returns what the activity's item handler returned, so true means the
            // refresh item was handled.
            assertTrue(shadowOf(started).clickMenuItem(R.id.refresh));
            assertEquals(1, shadowOf(webView(started)).getReloadInvocations());
        }
    }

    private static MenuItem refreshItem(Activity activity) {
        // Read by reflection, so the activity must keep a field named exactly refreshItem.
        return ReflectionHelpers.getField(activity, "refreshItem");
    }

    @Test
    public void spinnerShowsWhilePageLoadsAndReplaysOnMenuCreation() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            WebView webView = webView(started);
            // Calls the registered WebViewClient directly to simulate a page load without any real
            // page.
            shadowOf(webView).getWebViewClient().onPageStarted(webView, page(activity, "/index.html"), null);
            assertTrue(refreshItem(started).getActionView() instanceof ProgressBar);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, page(activity, "/index.html"));
            assertNull(refreshItem(started).getActionView());

            // Only onCreate has run here, so no options menu exists and refreshItem is still null
            // when the load starts.
            ActivityController<? extends Activity> early = Robolectric.buildActivity(activity).create();
            webView = webView(early.get());
            shadowOf(webView).getWebViewClient().onPageStarted(webView, page(activity, "/index.html"), null);
            assertNull(refreshItem(early.get()));
            // Finishing the lifecycle and idling creates the menu, and the spinner must then
            // appear from the flag set by the earlier start event.
            early.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(refreshItem(early.get()).getActionView() instanceof ProgressBar);
        }
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        String url = "http://localhost/files/report.pdf";
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            // getNextStartedActivity returns the intent the activity passed to startActivity, so
            // the test checks the action and URI the handler built.
            shadowOf(webView(started)).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
            Intent intent = shadowOf(started).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(url), intent.getData());
        }
    }

    @Test
    public void geolocationPromptIsAnsweredFromTheActivitySetting() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            for (boolean enabled : new boolean[] {true, false}) {
                // The field is changed after start-up to check that the answer is read at prompt
                // time and not fixed earlier.
                ReflectionHelpers.setField(started, "geolocationEnabled", enabled);
                List<Object> answer = new ArrayList<>();
                // The lambda stands in for the platform callback and records its three arguments;
                // retain is expected to be false in both rounds.
                shadowOf(webView(started)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                        (origin, allow, retain) -> answer.addAll(List.of(origin, allow, retain)));
                assertEquals(List.of("http://localhost", enabled, false), answer);
            }
        }
    }

    @Test
    public void aboutItemShowsNameAndVersionAndOtherItemsAreLeftToDefault() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            // The home item is not the About item, so the handler must return false and leave it
            // to default handling.
            assertFalse(shadowOf(started).clickMenuItem(android.R.id.home));
            assertTrue(shadowOf(started).clickMenuItem(R.id.about));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(started.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
            // The version name the test expects the package under test to declare; an empty
            // message would mean the package lookup failed.
            assertEquals("1.0", shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void actionBarShowsTheColourResource() {
        for (Class<? extends Activity> activity : ACTIVITIES) {
            Activity started = start(activity);
            // Finds the platform's action bar container by its framework id name and reads its
            // private mBackground field, so this depends on the framework's internal layout under
            // Robolectric.
            Object container = started.getWindow().getDecorView().findViewById(
                    started.getResources().getIdentifier("action_bar_container", "id", "android"));
            ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
            assertEquals(started.getResources().getColor(R.color.actionbar_color), background.getColor());
        }
    }
}
