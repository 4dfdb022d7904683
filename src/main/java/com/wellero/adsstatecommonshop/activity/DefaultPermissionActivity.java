/*
 * Shows the permission layout on top of the inherited permission screen, and sends both the back
 * button and the request button to the inherited click handler.
 */
package com.wellero.adsstatecommonshop.activity;

import android.os.Bundle;

import com.custom.permission.ui.LackPermissionActivity;
import com.wellero.adsstatecommonshop.R;

public class DefaultPermissionActivity extends LackPermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storm_permission);
        findViewById(R.id.toolbar_back).setOnClickListener(this::onClick);
        findViewById(R.id.btn_request_permission).setOnClickListener(this::onClick);
    }

}
