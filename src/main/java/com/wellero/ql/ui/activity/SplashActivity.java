/*
 * Splash screen that either loads a splash ad through GlobalAdsControl or finishes at once,
 * depending on a boolean intent extra read in onCreate. onStart makes the status bar transparent
 * on API 21 and up, and on API 23 and up it lays content under the bar with dark status-bar icons.
 * getNextActivity names MainActivity as the screen that follows the splash, for callers using
 * NextActivityProvider.
 */
package com.wellero.ql.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cqsqx.ql.R;
import com.wellero.ql.adstate.GlobalAdsControl;

import app.clean.core.StringDecoder;
import m.g.b.c.NextActivityProvider;
import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity implements NextActivityProvider {
  public boolean exitRequested = false;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // A missing extra defaults to false, so a plain launch loads the ad.
    exitRequested = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    showAdOrFinish();
  }

  @Override
  public void onStart() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    super.onStart();
  }

  public final void showAdOrFinish() {
    if (!exitRequested) {
      GlobalAdsControl.INSTANCE.loadSplashAd(this);
    } else {
      finish();
    }
  }

  @Override
  public Class<? extends Activity> getNextActivity() {
    return MainActivity.class;
  }
}
