/*
 * Serves as the guide screen named by GameBoosterActivity's permission request. It inflates its
 * own layout and routes both the back button and the request button to the inherited onClick
 * handler.
 */
package com.wellero.ql.ui.activity;

import android.os.Bundle;

import com.cqsqx.ql.R;
import com.custom.permission.ui.LackPermissionActivity;

import app.clean.core.StringDecoder;

public class DefaultPermissionActivity extends LackPermissionActivity {
    static {
        // The decoded value is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_storm_permission);
        findViewById(R.id.toolbar_back).setOnClickListener(this::onClick);
        findViewById(R.id.btn_request_permission).setOnClickListener(this::onClick);
    }
}
