package com.wellero.ql.ui.activity.permission;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.permission.core.guide.PermissionGuideActivity;

public class CustomizePermissionActivity extends PermissionGuideActivity {

    @Override
    public void initExtras() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_permission;
    }

    @Override
    public LottieAnimationView getAnimationView() {
        return findViewById(R.id.animation_view);
    }

    @Override
    public void onSetup() {
        super.onSetup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

}
