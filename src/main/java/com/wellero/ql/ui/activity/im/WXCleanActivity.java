/*
 * Clean screen whose tabs use type 0. It sets the title from R.string.wechat_title before the
 * shared tab setup runs, and it releases the CacheCleaner singleton when destroyed.
 */
package com.wellero.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.cleaner.CacheCleaner;

public class WXCleanActivity extends IMCleanActivity {

    /**
     * Stores the group name under EXTRA_KEY, where IMCleanActivity.setupTabs reads it back; null
     * passes through unchanged.
     */
    public static void start(Context context, String initialSelectGroupName) {
        Intent intent = new Intent(context, WXCleanActivity.class);
        intent.putExtra(EXTRA_KEY, initialSelectGroupName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.wechat_title));
        super.initData();
    }

    @Override
    public void onDestroy() {
        CacheCleaner.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int getTabType() {
        return 0;
    }
}
