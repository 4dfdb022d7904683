/*
 * Reads an int extra that defaults to -1, calling showFirstAd for 1 and showSecondAd for 2; any
 * other value, including a missing extra, leads to neither call.
 */
package com.wellero.ql.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import app.clean.core.StringDecoder;

public class MultipleAdsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int trackId = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        if (trackId == 1) {
            showFirstAd();
        } else if (trackId == 2) {
            showSecondAd();
        }
    }

    public void showFirstAd() {
    }

    public void showSecondAd() {
    }
}
