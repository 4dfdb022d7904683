/*
 * Opens a page in a WebView under a toolbar whose title comes from the caller. start stores the
 * title and puts the URL in the intent, and onCreate reads both back. Back navigation from the
 * system key, the toolbar back button or the home menu item closes the screen; the key and home
 * paths also apply the enter and exit animations.
 */
package com.wellero.adsstatecommonshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellero.adsstatecommonshop.R;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Shared by every instance, so onCreate shows whatever the most recent start call stored here.
     */
    public static String title = "";

    public static void start(Context context, String url,String title) {
        WebViewActivity.title = title;
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets a non-activity context, such as the application, launch this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("URL KEY", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(title);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL KEY"));
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
