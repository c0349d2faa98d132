/*
 * Shows the bundled help page from the app's assets in a WebView with JavaScript and pinch zoom
 * enabled.
 */
package com.lanterel.smartfarm.modules.helpcenter;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

public class HelpCenterActivity extends BaseActivity {
    public WebView helpWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        helpWebView = findViewById(R.id.HelpCenter);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        helpWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = helpWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Zoom gestures work, but the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        helpWebView.loadUrl("file:///android_asset/index.html");
        setToolbar(R.string.lbl_appbar_helpcenter);
    }
}
