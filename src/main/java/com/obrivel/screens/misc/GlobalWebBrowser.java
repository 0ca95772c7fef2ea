/*
 * Loads the URL from the current screen parameters into the screen's JWebView and shows the app's
 * waiting message until a page finishes loading. The message is shown before loadUrl so that
 * onPageFinished comes after it and hides it, and leaving the screen hides it as well.
 */
package com.obrivel.screens.misc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrivel.MobApplication;
import com.obrivel.controls.JWebView;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Utils;

/**
 * The app's own browser: shows the page APP_External_Link under the waiting message, which the
 * user may cancel to leave the page.
 */
public class GlobalWebBrowser extends BaseScreen<JWebView> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.globalwebbrowser;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		String l_url = Utils.safeConvertToString(MobApplication.Instance().getCurrentScreenParameters().get(Constants.APP_External_Link));
		JWebView l_webView = getBaseObrivelView();
		l_webView.getSettings().setJavaScriptEnabled(true);
		// Links followed in the page stay in this view.
		l_webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView a_view, String a_url) {
				// Runs for each page that finishes loading in this view, links followed later
				// included, and hides the message each time.
				MobApplication.Instance().HideWaitingMessage();
			}
		});
		MobApplication.Instance().ShowWaitingMessage(this);
		l_webView.loadUrl(l_url);
	}

	@Override
	public void finish() {
		// A cancelled waiting message is released here, so the next screen can show its own.
		MobApplication.Instance().HideWaitingMessage();
		super.finish();
	}
}
