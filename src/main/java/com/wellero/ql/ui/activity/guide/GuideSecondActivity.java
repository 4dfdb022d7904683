/*
 * Second guide screen, built on the same layout as the first but showing the guide_two image. Back
 * or a tap on the parent layout logs a click event, returns RESULT_OK, stores a true flag through
 * ActivityTracker and finishes. It has no launch helper of its own, so no request code is fixed
 * here.
 */
package com.wellero.ql.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;

import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;

public class GuideSecondActivity
        extends AppCompatActivity
{
    private void onParentLayoutClicked(View view)
    {
        // Routing the tap through onBackPressed makes tapping and pressing back share the
        // tracking, result and finish steps.
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        setResult(RESULT_OK);
        // The flag is stored before super.onBackPressed so it is recorded even though the activity
        // finishes right after.
        ActivityTracker.putBoolean(this, StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ((AppCompatImageView)findViewById(R.id.bgImage)).setImageResource(R.mipmap.guide_two);
        findViewById(R.id.parentLayout).setOnClickListener(GuideSecondActivity.this::onParentLayoutClicked);
    }
}
