package com.custom.permission.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cqsqx.ql.R;

import app.permission.core.Permissions;
import lib.perm.request.util.PermissionChecker;

/**
 * "Permission missing" screen for the permissions in EXTRA_PERMISSIONS (the subclass sets the layout):
 * back closes it, the request button asks again (then opens the app's settings page); it closes with
 * RESULT_OK once they are granted.
 */
public class LackPermissionActivity extends AppCompatActivity {
    public static final String EXTRA_PERMISSIONS = "lack_permissions";

    private String[] permissions() {
        String[] names = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        return names != null ? names : new String[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionChecker.isGranted(this, permissions())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.btn_request_permission) {
            Permissions.with(this)
                    .setPermission(permissions())
                    .setSettingsEnabled(true)
                    .onGranted(granted -> {
                        setResult(RESULT_OK);
                        finish();
                    })
                    .request();
        }
    }
}
