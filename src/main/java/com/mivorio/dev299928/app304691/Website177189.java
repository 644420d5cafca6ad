/*
 * Shows web content in a single WebView inside an ActionBarSherlock activity. onCreate themes the
 * action bar and sets up the WebView's clients, storage, plugins, zoom and downloads. It then
 * loads a page taken from an intent extra, from saved state or from a string resource. Lifecycle
 * callbacks forward to ActivityHooks, and the WebView and cookie syncing pause and resume along
 * with the activity. The options menu keeps its refresh item, and the progress methods switch that
 * item between a spinner and its normal look.
 */
package com.mivorio.dev299928.app304691;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website177189 extends SherlockActivity {

    WebView webView;
    /**
     * -1 means the color is not yet known; onCreate asks ActionBarHelper for it only while the
     * field still holds -1.
     */
    int actionBarColor = -1;
    private MenuItem refreshItem;
    private int pendingState = -1;

    boolean loadFailed = false;
    /**
     * Checked when the menu is built, so a spinner requested while refreshItem was still null
     * appears once the item exists.
     */
    boolean showProgress = false;

    boolean geolocationEnabled = true;
    private boolean zoomEnabled = true;

    // calls a no-argument WebView method by name, if the platform has it
    private void invokeWebViewMethod(final String methodName) {
        if (webView == null) return;
        try {
            // getMethod finds only public methods. A missing method, an access failure or an
            // exception thrown by the call is swallowed, so the lifecycle callback carries on.
            final Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored refreshItem; hideProgressIndicator clears
     * the action view to bring back the normal item.
     */
    protected final void showProgressIndicator() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgressIndicator() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.backPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold R.id.webView1 and R.id.contentLayout, which are looked up below; if
        // webView1 is missing, the first WebView call fails on null.
        setContentView(R.layout.website177189);

        if (actionBarColor == -1) {
            actionBarColor = ActionBarHelper.getActionBarColor(this);
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setup(actionBar);

            ActionBarHelper.applyTheme(actionBarColor);
        }

        // Must run before onResume, because CookieSyncManager.getInstance() throws if no instance
        // was created.
        CookieSyncManager.createInstance(this);
        // create the web view control
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient177189(this));
        if (geolocationEnabled) {
            final WebSettings settings = webView.getSettings();
            settings.setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new ViewClient177189(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // use DOM storage and specify database directory
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so a package a.b stores its databases under
        // /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // enable plugins
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // ECLAIR_MR1 is API 7, so plugin state is set only on API 8 and later, where
            // WebSettings.PluginState exists.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // handle zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // setup file download handler
        webView.setDownloadListener(new DownloadHandler177189(this));

        // should we load a navigation page?
        String navigationPage = "";
        final Intent i = getIntent();
        if (i != null) {
            navigationPage = i.getStringExtra("com.mivorio.dev299928.app304691.NAVIGATION_PAGE");
        }
        // A missing or empty extra falls through to saved state and then to the home page; a
        // non-empty extra wins even over saved state.
        if (navigationPage != null && !navigationPage.equals("")) {
            // load the navigation page provided by the intent
            String currentPage = "file:///android_asset/Website177189" + navigationPage;
            webView.loadUrl(currentPage);
        } else if (savedInstanceState != null) {
            // load the last page we were on
            webView.restoreState(savedInstanceState);
        } else {
            // load the home page
            webView.loadUrl(getString(R.string.Website177189_webview_content));
        }

        // call helper classes on create
        ActivityHooks.attach(this, (LinearLayout) findViewById(R.id.contentLayout), AttachMode.NONE);
        StartupTasks.run(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 0 is built here; other ids go to the default, which returns null for ids it does
        // not know.
        switch (id) {

            case 0:
                dialog = DialogFactory.create(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // create the default options menu
        final MenuInflater mi = getSupportMenuInflater();
        // Both resources inflate into one menu; if neither holds R.id.refresh, refreshItem stays
        // null and the progress methods do nothing.
        mi.inflate(R.menu.webview_options_menu, menu);
        mi.inflate(R.menu.default_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);

        if (showProgress) {
            showProgressIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.destroy(this);
        super.onDestroy();
    }

    @Override
    // go back one if available
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back steps the WebView back and consumes the key; without history the
        // default handling runs and can reach onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {

            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                handled = true;
                break;
            default:
                // super runs only when ActionBarHelper.onMenuItemSelected returns false.
                handled = ActionBarHelper.onMenuItemSelected(this, item)
                        || super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        // The hooks run before super.onPause, and the WebView and cookie sync pause after it;
        // onResume reverses this, resuming them before the hooks.
        ActivityHooks.beforePause();
        ActivityHooks.pause(this);
        super.onPause();

        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        // call helper classes on resume
        ActivityHooks.resume(this);
    }

    @Override
    // save the state
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the bundle that onCreate later passes to restoreState when
        // no navigation extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // call helper classes on start
        ActivityHooks.start();

        // get the action bar
        getSupportActionBar();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // call helper classes on stop
        ActivityHooks.stop();
    }
}
