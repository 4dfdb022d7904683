/*
 * Gives activities a shared frame: onCreate sets a base layout, inflates the subclass's content
 * layout into its bs_content frame, wires the toolbar, binds ButterKnife and then calls initData.
 * Subclasses supply getContentLayoutId and initData and may swap the frame through
 * getBaseLayoutId. The other methods act on the views found during setup, such as the title, back
 * icon and loading indicator, and on the most recently shown dialog kept in dialogFragment.
 */
package app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cqsqx.ql.R;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;

import app.dialog.DialogHelper;
import support.ui.base.ActivityBase;

/**
 * Base activity with a toolbar, a content frame and a loading indicator.
 */
public abstract class BaseActivity extends ActivityBase {
    public Toolbar toolbar;
    public AVLoadingIndicatorView loadingIndicator;

    public TextView titleView;
    public ImageView backIcon;

    public DynamicDialogFragment dialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before any findViewById, and a replacement base layout must
        // contain bs_content, toolbar and toolbar_left, because those are used without null
        // checks.
        setContentView(getBaseLayoutId());
        FrameLayout contentFrame = findViewById(R.id.bs_content);
        // Passing contentFrame as the root attaches the inflated content directly inside the
        // frame.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentFrame);

        loadingIndicator = findViewById(R.id.avi);

        initToolbar();
        // Binding happens after the content is inflated so that views from the subclass layout can
        // be resolved, and initData runs last so it can rely on them.
        ButterKnife.bind(this);
        initData();
    }

    public int getBaseLayoutId() {
        return R.layout.activity_base;
    }

    // get page layout id
    public abstract int getContentLayoutId();

    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Clears the toolbar's own title text; showTitle writes titles into titleView instead.
        toolbar.setTitle("");
        RelativeLayout toolbarLeft = findViewById(R.id.toolbar_left);
        titleView = findViewById(R.id.toolbar_title);
        TextView action = findViewById(R.id.toolbar_action);

        backIcon = findViewById(R.id.toolbar_back);

        // A tap anywhere in the left toolbar area calls onNavigateBack, which subclasses can
        // override; by default it finishes the activity.
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigateBack();
            }
        });

        setSupportActionBar(toolbar);
    }

    public void onNavigateBack() {
        finish();
    }

    public abstract void initData();

    public void showTitle(String title) {
        // These null checks make calls made before initToolbar has run do nothing instead of
        // failing.
        if (toolbar != null && titleView != null) {
            titleView.setText(title);
        }
    }

    public void showLoading() {
        if (loadingIndicator != null) {
            // Both the view visibility and the indicator's own show and hide state are set
            // together.
            loadingIndicator.setVisibility(View.VISIBLE);
            loadingIndicator.show();
        }
    }

    public void hideLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
            loadingIndicator.hide();
        }
    }

    public void showPersuadeDialog() {
        // Each call replaces dialogFragment, so dismissDialog can close only the latest dialog;
        // the fragment tag is the concrete subclass's simple name.
        dialogFragment = DialogHelper.showResourceDialog(this, R.string.persuade_dialog_title, R.string.persuade_dialog_text, R.string.persuade_dialog_positive, R.string.persuade_dialog_negative, null);
        dialogFragment.show(getSupportFragmentManager(), BaseActivity.this.getClass().getSimpleName());
    }

    public void dismissDialog() {
        if (dialogFragment != null && dialogFragment.isVisible()) {
            // Closes the dialog only while it is visible, and dismissAllowingStateLoss allows this
            // even after the activity state has been saved.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public void showBackButton(){
        if(toolbar != null && backIcon != null){
            backIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setBackIcon(int resId){
        if(toolbar != null && backIcon != null){
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setImageResource(resId);
        }
    }

    /**
     * Finishing right after starting clz removes this activity from the back stack.
     */
    public void startActivityAndFinish(Class clz){
        Intent intent = new Intent(this, clz);
        startActivity(intent);
        finish();
    }

}
