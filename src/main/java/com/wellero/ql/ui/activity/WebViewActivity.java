/*
 * Shows a web page in a WebView under a given title. start() stores the title in a static field
 * and the URL in an intent extra; initData reads both back. Because title is static, a later start
 * call replaces it for every instance.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cqsqx.ql.R;

import app.scan.BaseActivity;

import app.clean.core.StringDecoder;

public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{} , new byte[]{});
    /**
     * Shared by all instances; set only by start().
     */
    public static String title = "";

    public static void start(Context context , String url , String title) {
        WebViewActivity.title = title;
        Intent intent = new Intent(context , WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL , url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(title);
        final WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter , R.anim.exit);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls super directly, skipping this class's onBackPressed, then applies the same
                // enter/exit transition itself.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter , R.anim.exit);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
