/*
 * Shows a list of cleaning and security entries with a score and sends a tap on each entry to that
 * feature's screen. onCreate binds the views, installs the lazily built adapter and registers this
 * activity as its click listener. onResume rebuilds the items from CleanMoreViewModel and
 * recomputes the score, so returning from a feature screen refreshes both. Each tap and each back
 * press is reported through PageTrackUtils with a decoded element name. Companion.start opens the
 * screen.
 */
package com.wellero.ql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;
import com.wellero.ql.model.viewmodel.CleanMoreViewModel;
import com.wellero.ql.ui.activity.im.QQScanActivity;
import com.wellero.ql.ui.activity.im.WXScanActivity;

import app.clean.core.StringDecoder;
import app.clean.adapter.SecurityEntryAdapter;
import app.clean.ActivityTracker;
import app.core.util.clean.state.store.CleanStateHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CleanMoreActivity extends AppCompatActivity
        implements SecurityEntryAdapter.OnItemClickListener {

    /**
     * ViewModelFactory builds this on the first getViewModel call. NONE skips locking, so the
     * value must be read from one thread only; here every read happens in lifecycle and click
     * callbacks.
     */
    public final Lazy<CleanMoreViewModel> viewModel =
        LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                ViewModelFactory.INSTANCE);

    public static final Companion Companion = new Companion(null);

    @BindView(R.id.recyclerView)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView recyclerView;

    @BindView(R.id.toolbar_back)
    @SuppressLint("NonConstantResourceId")
    public AppCompatImageView toolbarBack;

    @BindView(R.id.toolbar_title)
    @SuppressLint("NonConstantResourceId")
    public TextView toolbarTitle;

    @BindView(R.id.toolbar)
    @SuppressLint("NonConstantResourceId")
    public Toolbar toolbar;

    @BindView(R.id.txt_clean_percentage)
    @SuppressLint("NonConstantResourceId")
    public TextView txtScore;

    /**
     * The adapter uses the same lazy pattern through AdapterFactory. The first getAdapter call, in
     * onCreate, creates it, and later calls return that same instance.
     */
    public final Lazy<SecurityEntryAdapter> adapter = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            AdapterFactory.INSTANCE
    );

    /**
     * Reset to zero on each updateScore call, so only the latest computed value is shown.
     */
    public int score;

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final AppCompatImageView getToolbarBack() {
        return toolbarBack;
    }

    public final TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public final TextView getTxtScore() {
        return txtScore;
    }

    @Override
    public void onBackPressed() {
        // The back action is reported as a click before the default handling. The toolbar arrow
        // also routes through here via onToolbarBackClick, so it is reported the same way.
        PageTrackUtils.trackElement(
                this, 
                PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_more);
        
        // Binding must run before the getters below, which would otherwise return null fields.
        ButterKnife.bind(this);
        setSupportActionBar(getToolbar());
        getToolbarTitle().setText(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // Items are not set here; onResume fills them, and it also runs after onCreate on first
        // show.
        getRecyclerView().setAdapter(getAdapter());
        getAdapter().setListener(this);

        getToolbarBack().setOnClickListener(
                v -> {
                    onToolbarBackClick(this, v);
                });
    }

    public static final void onToolbarBackClick(CleanMoreActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up entries whose state changed on a feature screen.
        // updateScore must come after setItems because it reads the adapter's items.
        getAdapter().setItems(getViewModel().setupDataSource(this));
        updateScore();
    }

    public final void updateScore() {
        score = 0;

        // Each done entry adds 10, or 20 when its title equals the decoded label, but only while
        // the score is still at most 90. Entries needing action add nothing, and an empty list
        // gives 0.
        for (SecurityEntryItemUiModel item : getAdapter().getItems()) {
            if (!item.getNeedTodo() && score <= 90) {
                score += Intrinsics.areEqual(item.getSecurityTitle(),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})) ? 20 : 10;
            }
        }
        // Worked example: at 90, a 20-point entry makes 110; no later entry adds more, and the cap
        // brings it to 100. At 90, a 10-point entry gives exactly 100.
        score = Math.min(score, 100);

        getTxtScore().setText(String.valueOf(score));
    }

    @Override
    public void onStart() {
        // These settings are applied before super.onStart. On API 23 and up the content is laid
        // out under the status bar with dark status-bar icons; on API 21 and up the bar is made
        // transparent.
        int version = Build.VERSION.SDK_INT;
        
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            if (version >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            }
            
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        
        super.onStart();
    }

    public final CleanMoreViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final SecurityEntryAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Tracks a click on an entry, using the first name when the entry still needs to be done.
     */
    public final void trackEntry(boolean needTodo, String todoName, String doneName) {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), !needTodo ? doneName : todoName);
    }

    @Override
    public void onItemClick(int position) {
        // An entry with no type is ignored, with no tracking and no navigation.
        SecurityEntryItemUiModel item = getAdapter().getItem(position);
        SecurityEntryItemUiModel.SecurityEntryItemType type = item.getSecurityEntryItemType();
        if (type == null) {
            return;
        }

        // Each branch reports the tap with one of the two decoded names, chosen by needTodo, then
        // opens that entry's screen. Some branches first update view model or stored state.
        switch (type) {
            case VIRUS_SCANNER:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                getViewModel().setTodoVirus(false);
                VirusScanningActivity.start(this);
                break;
                
            case NOTIFI_CLEAN:
                // This entry alone records a timestamped visit under a decoded key before the tap
                // is tracked.
                ActivityTracker.recordVisit(
                        this,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        System.currentTimeMillis());
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                NotificationActivity.start(this);
                break;
                
            case PHONE_SPEED:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                // An entry still needing action marks cleaning as needed and opens the memory
                // cleaner. Otherwise the flag is set to false and the completion page opens
                // directly with its flag false.
                if (item.getNeedTodo()) {
                    CleanStateHelper.setCleanNeeded(this, true);
                    MemoryCleanActivity.start(this);
                } else {
                    CleanStateHelper.setCleanNeeded(this, false);
                    CompleteActivity.startPageWithFlag(
                            this,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}),
                            false);
                }
                break;
                
            case TIKTOK_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                TikTokActivity.start(this);
                break;
                
            case PIC_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                getViewModel().setTodoPic(false);
                PictureScanningActivity.launchScanning(this);
                break;
                
            case CPU_COOL:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                getViewModel().setTodoCpu(false);
                // CPUCoolActivity.start may itself jump to the completion page when cooling is
                // already reported done.
                CPUCoolActivity.start(this);
                break;
                
            case WX_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                WXScanActivity.launch(this);
                break;
                
            case RUBBISH_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                RubbishActivity.launch(this);
                break;
                
            case XIGUA_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                WaterMelonVideoActivity.start(this);
                break;
                
            case QQ_CLEAN:
                trackEntry(
                        item.getNeedTodo(), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                QQScanActivity.launch(this);
                break;
                
            default:
                break;
        }
    }

    /**
     * Holds the entry point, created once as the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            // Starts the screen with no extra intent flags, using the given context directly.
            context.startActivity(new Intent(context, CleanMoreActivity.class));
        }

        /* synthetic */ public Companion(DefaultConstructorMarker constructor) {
            // The marker argument is ignored; this overload just delegates to the no-argument
            // constructor.
            this();
        }
    }
}
