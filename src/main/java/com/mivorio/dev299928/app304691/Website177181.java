/*
 * Hosts one WebView in an action-bar activity and routes the screen's lifecycle, keys and menu
 * through it. onCreate sets the action bar colour and configures the WebView with JavaScript, DOM
 * and database storage, geolocation and zoom, plus its chrome client, view client and download
 * listener. It then picks what to show: an asset page named by the intent extra, else saved
 * WebView state, else the URL in a string resource. Each lifecycle callback also calls the
 * matching ActivityHooks method, and resume and pause switch the WebView and cookie syncing
 * together.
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

public class Website177181 extends SherlockActivity {
    WebView webView;
    int actionBarColor = -1;
    private int pendingIndex = -1;

    boolean ready = false;
    /**
     * Read only in onCreateOptionsMenu, so it must be true before the menu is built for the
     * spinner to replace the refresh item from the start.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = true;
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, ignoring it where the platform lacks it.
    private void invokeWebViewMethod(String methodName) {
        if (webView == null) {
            return;
        }
        try {
            // getMethod finds only public methods, inherited ones included; when none matches it
            // throws NoSuchMethodException, and an exception raised inside the called method
            // arrives wrapped in InvocationTargetException, both dropped below.
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        }
        catch (NoSuchMethodException ignored) {
        }
        catch (IllegalAccessException ignored) {
        }
        catch (InvocationTargetException ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.website177181);
		// -1 marks a colour not yet chosen; any other value set before this point is kept.
		if (this.actionBarColor == -1) {
		    this.actionBarColor = ActionBarHelper.getActionBarColor(this);
		}
        // getSupportActionBar can return null, in which case neither setup nor theme runs but the
        // resolved colour is still stored.
        final ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ActionBarHelper.setup(ab);
		    ActionBarHelper.applyTheme(this.actionBarColor);
        }
		
		// The instance must exist before onResume and onPause call CookieSyncManager.getInstance,
		// which throws IllegalStateException if createInstance was never called.
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website177181ChromeClient(this, (byte) 0));
        if (geolocationEnabled) {
        	WebSettings settings = webView.getSettings();
        	settings.setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website177181ViewClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so package a.b gives /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // PluginState exists only from API level 8, one above ECLAIR_MR1, so older devices skip
        // this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) { 
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
        } 
        // The single zoomEnabled flag drives all four zoom and viewport settings together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Website177181DownloadListener(this));
		
		// url starts as "" and stays so without an intent; getStringExtra gives null when the
		// extra is absent, and both cases fall through the test below.
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.mivorio.dev299928.app304691.NAVIGATION_PAGE");
		}
		if (url != null && !url.equals("")) {
			url = "file:///android_asset/Website177181" + url;
			webView.loadUrl(url); 
		}
		else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}
		else {
	        webView.loadUrl(getString(R.string.Website177181_webview_content));
		}
		// The hooks are attached only after the WebView is configured and its first page
		// requested, and startup tasks run last.
		ActivityHooks.attach(this, (LinearLayout)findViewById(R.id.contentLayout), AttachMode.NONE);
		StartupTasks.run(this);
    }

    @Override
    protected void onDestroy()
    {
    	ActivityHooks.destroy(this);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back first walks the WebView history; only at the first page does the key reach the
        // superclass, whose default back handling ends in onBackPressed below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        }
        else {
        	handled = super.onKeyDown(keyCode, event);
        }
    	return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
           super.onSaveInstanceState(outState);
           // WebView history goes into the same bundle after the superclass state; onCreate
           // restores it only when no page extra is present.
           webView.saveState(outState);
   }

    private MenuItem refreshItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);
	    // findItem returns null when neither menu defines refresh, which is why showProgress and
	    // hideProgress check it.
	    this.refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected final void showProgress() {
        // Show a progress spinner in place of the refresh item.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        // Restore the refresh item's normal view.
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
        	case R.id.refresh:
        	if (webView != null) {
                webView.reload();
            }
        	break;
            default:
            	// Other items go to ActionBarHelper first; only when it returns false does the
            	// superclass decide, otherwise handled stays true.
            	if (!ActionBarHelper.onMenuItemSelected(this, item)){
            		handled = super.onOptionsItemSelected(item);
            	}
        }
        return handled;
    }

    @Override
    protected void onStart() {
   		super.onStart();
   		ActivityHooks.start();
   		getSupportActionBar();
    }

    @Override
    protected void onStop() {
		super.onStop();
		ActivityHooks.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView resumes, cookie syncing restarts, then hooks are told, the reverse of
        // onPause's order.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		ActivityHooks.resume(this);
    }

    @Override
    protected void onPause() {
    	ActivityHooks.beforePause();
    	ActivityHooks.pause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            // Dialog id 0 is built by DialogFactory; every other id goes to the superclass, which
            // by default returns null.
            case 0:
                dialog = DialogFactory.create(this);
                break;
            default:
            	dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }
    @Override
    public void onBackPressed() {
    	// Hooks are told before the superclass, whose default handling finishes the activity.
    	ActivityHooks.backPressed(this);
    	super.onBackPressed();
    }
}
