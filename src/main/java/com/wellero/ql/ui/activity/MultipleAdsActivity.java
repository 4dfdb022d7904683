package com.wellero.ql.ui.activity;

import android.os.Bundle;

import module.cleaner.app.StringDecoder;

public class MultipleAdsActivity extends j.b.a.d {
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
