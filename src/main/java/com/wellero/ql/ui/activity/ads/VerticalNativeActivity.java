/*
 * Shows an untitled, full-screen activity built from activity_vertical_native, whose tinted close
 * button simply finishes it.
 */
package com.wellero.ql.ui.activity.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.cqsqx.ql.R;

public class VerticalNativeActivity extends Activity {
    public AppCompatImageView closeButton;

    private void onCloseClicked(View view)
    {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vertical_native);
        RelativeLayout adsLayout = findViewById(R.id.fadsLayout);
        closeButton = findViewById(R.id.close);
        // The close icon's drawable is tinted with the close_black color resource.
        this.closeButton.setColorFilter(ContextCompat.getColor(this, R.color.close_black));
        this.closeButton.setOnClickListener(VerticalNativeActivity.this::onCloseClicked);
    }
}
