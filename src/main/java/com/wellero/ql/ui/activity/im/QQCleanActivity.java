/*
 * Clean screen whose tabs use type 1. It sets the title from R.string.qq_title before the shared
 * tab setup runs, and it releases the MediaScanner singleton when destroyed.
 */
package com.wellero.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.cleaner.MediaScanner;

public class QQCleanActivity extends IMCleanActivity {

    /**
     * Stores the group name under EXTRA_KEY, where IMCleanActivity.setupTabs reads it back; null
     * passes through unchanged.
     */
    public static void start(Context context, String initialSelectGroupName) {
        Intent intent = new Intent(context, QQCleanActivity.class);
        intent.putExtra(EXTRA_KEY, initialSelectGroupName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.qq_title));
        super.initData();
    }

    @Override
    public void onDestroy() {
        MediaScanner.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int getTabType() {
        return 1;
    }
}
