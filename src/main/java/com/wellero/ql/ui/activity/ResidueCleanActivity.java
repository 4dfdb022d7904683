/*
 * Runs the residue-clean screen. On create it binds views, shows random app cache names in the
 * scanner text every 100 ms, and fills the list from the presenter's residue models. After
 * SCAN_MILLIS the rotation is disposed and the adapter drops its progress state. Item taps and the
 * select-all box both change the items' checked flags, and hasSelection and the button background
 * follow those flags. The action button logs the click, goes through the overlay permission step,
 * and then opens the completion page with the number of checked items. Presenter and adapter are
 * lazy, and the adapter is built from the presenter on first access.
 */
package com.wellero.ql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.ResiduCleanModel;
import com.wellero.ql.ui.activity.permission.OverlayActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.clean.core.StringDecoder;
import app.clean.adapter.ResiduCleanAdapter;
import app.residue.ResidueScanner;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResidueCleanActivity extends AppCompatActivity implements ResiduCleanAdapter.OnItemClickListener {

    public static final Companion Companion = new Companion(null);

    @BindView(R.id.back)
    @SuppressLint("NonConstantResourceId")
    public AppCompatImageView back;

    @BindView(R.id.parentTitle)
    @SuppressLint("NonConstantResourceId")
    public AppCompatTextView parentTitle;

    @BindView(R.id.recyclerView)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView recyclerView;

    @BindView(R.id.select_all)
    @SuppressLint("NonConstantResourceId")
    public CheckBox selectAll;

    @BindView(R.id.btn_action)
    @SuppressLint("NonConstantResourceId")
    public Button btnAction;

    @BindView(R.id.txt_scanner)
    @SuppressLint("NonConstantResourceId")
    public AppCompatTextView txtScanner;

    /**
     * Built on the first getAdapter call from the presenter's buildResidueModels, so the adapter
     * wraps whatever list that call returned at that moment.
     */
    public final Lazy adapterHolder;
    /**
     * Built on the first getPresenter call through PresenterFactory; in onCreate that first call
     * happens in startTipRotation, before the adapter exists.
     */
    public final Lazy presenterHolder;
    /**
     * Subscription of the 100 ms tip rotation; stays null when there were no cache names, which
     * afterSetup and onDestroy both check.
     */
    public Disposable scanDisposable;
    /**
     * Starts true; onItemClick and setAllChecked keep it in step with the items, and
     * openCompletePage goes on only while it is true.
     */
    public boolean hasSelection;
    /**
     * Delay in milliseconds between the end of onCreate and hiding the progress state.
     */
    public static final long SCAN_MILLIS = 3000L;


    public ResidueCleanActivity() {
        final class ResidueAdapterFactory extends Lambda<ResiduCleanAdapter> implements Function0<ResiduCleanAdapter> {
            public ResidueAdapterFactory() {
                super(0);
            }

            @Override
            public final ResiduCleanAdapter invoke() {
                // Reaches the presenter through the static accessor, so the adapter's models and
                // the activity share the one lazily built presenter.
                return new ResiduCleanAdapter(ResidueCleanActivity.getPresenter(ResidueCleanActivity.this).buildResidueModels());
            }
        }
        this.adapterHolder = LazyKt.lazy(new ResidueAdapterFactory());
        this.presenterHolder = LazyKt.lazy(PresenterFactory.INSTANCE);


        this.hasSelection = true;
    }

    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) yields 0 to max - min,
     * then min is added, so min 0 and max 4 gives 0 to 4. Needs max >= min, since nextInt rejects
     * a bound of zero or less.
     */
    public final int randomInRange(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    public final void startTipRotation() {
        List cacheNames = getPresenter().collectAppCacheNames(this);
        // With an empty list neither the first text nor the rotation starts, leaving
        // scanDisposable null. Otherwise one random entry is shown at once, the interval ticks on
        // the io scheduler, and each tick is delivered to the main thread where the text view may
        // be changed.
        if (!cacheNames.isEmpty() && cacheNames.size() > 0) {
            getTxtScanner().setText(
                    Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            cacheNames.get(randomInRange(0, cacheNames.size() - 1))));
            // Shows another random entry every 100 ms until the activity is destroyed.
            this.scanDisposable = Flowable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> ResidueCleanActivity.showRandomTip(ResidueCleanActivity.this, cacheNames, tick));
        }
    }

    /**
     * Runs on the main thread for each tick. The tick value is not used, and each call picks an
     * index from 0 to size - 1 on its own, so the same entry can appear twice in a row.
     */
    public static final void showRandomTip(ResidueCleanActivity activity, List cacheList, Long tick) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cacheList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.getTxtScanner().setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}),
                cacheList.get(activity.randomInRange(0, cacheList.size() - 1))));
    }

    /**
     * The first call builds the adapter and, through it, the presenter if that does not exist yet.
     */
    public final ResiduCleanAdapter getAdapter() {
        return (ResiduCleanAdapter) this.adapterHolder.getValue();
    }

    public final ResidueScanner getPresenter() {
        return (ResidueScanner) this.presenterHolder.getValue();
    }

    /**
     * Static accessor used by the adapter factory built in the constructor.
     */
    public static final ResidueScanner getPresenter(ResidueCleanActivity activity) {
        return activity.getPresenter();
    }

    /**
     * Called last in onCreate. The delayed action is queued on the recycler view and disposes the
     * rotation only if one was started.
     */
    public final void afterSetup() {
        // The scan shows for SCAN_MILLIS, then stops the rotating tip and shows the check marks.
        getRecyclerView().postDelayed(() -> {
            if (scanDisposable != null) {
                scanDisposable.dispose();
            }
            // Clearing showProgress and refreshing every row makes the adapter redraw all items
            // without their progress state.
            getAdapter().showProgress = false;
            getAdapter().notifyDataSetChanged();
        }, SCAN_MILLIS);
    }


    public final void setupStatusBar() {
        // Lay the content out behind a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists from API 21 on, so older devices keep their default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * True when at least one item is checked and false for an empty list; the loop does not stop
     * at the first match.
     */
    public final boolean hasChecked() {
        List<ResiduCleanModel> items = getAdapter().getItems();
        boolean checked = false;
        for (ResiduCleanModel item : items) {
            if (item.getChecked()) {
                checked = true;
            }
        }
        return checked;
    }

    /**
     * Runs from the view.post in onItemClick.
     */
    public static final void refreshAdapter(ResidueCleanActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.getAdapter().notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flips the tapped item's flag; position indexes the adapter's item list directly.
        getAdapter().getItems().get(position).setChecked(!getAdapter().getItems().get(position).getChecked());
        // The full refresh is queued on the UI thread and runs after this click handler returns.
        view.post(() -> refreshAdapter(ResidueCleanActivity.this));
        // hasSelection and the select-all box are recomputed from all items after the flip.
        this.hasSelection = hasChecked();
        // Setting the box fires onSelectAllChanged; when the box becomes unchecked while some
        // items are still checked, that handler leaves the items as they are.
        getSelectAll().setChecked(isAllChecked());
        int background;
        // Blue background while any item is checked, gray otherwise.
        if (this.hasSelection) {
            background = R.drawable.btn_blue_24_background;
        } else {
            background = R.drawable.btn_gray_24_background;
        }
        getBtnAction().setBackground(getResources().getDrawable(background, null));
    }

    /**
     * Compares the checked count with the list size; an empty list counts as all checked, since 0
     * equals 0.
     */
    public final boolean isAllChecked() {
        return countChecked() == getAdapter().getItems().size();
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public final void setAllChecked(boolean checked) {
        for (ResiduCleanModel item : getAdapter().getItems()) {
            item.setChecked(checked);
        }
        getAdapter().notifyDataSetChanged();
        this.hasSelection = checked;
        int background;
        if (checked) {
            background = R.drawable.btn_blue_24_background;
        } else {
            background = R.drawable.btn_gray_24_background;
        }
        getBtnAction().setBackground(getResources().getDrawable(background, null));
    }

    public final int countChecked() {
        List<ResiduCleanModel> items = getAdapter().getItems();
        int count = 0;
        for (ResiduCleanModel residuCleanModel : items) {
            if (residuCleanModel.getChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Logs a click event, then calls openCompletePage at once when OverlayActivity.startIfNeeded
     * returns true; otherwise only onActivityResult can lead on.
     */
    public final void requestOverlayAndClean() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (OverlayActivity.startIfNeeded(this)) {
            openCompletePage();
        }
    }

    /**
     * Opens the completion page only when hasSelection is set and at least one item is checked,
     * passing that count; otherwise nothing happens and the screen stays open.
     */
    public final void openCompletePage() {
        if (this.hasSelection) {
            int count = countChecked();
            if (count > 0) {
                CompleteActivity.startCountAndFinish(this, count);
            }
        }
    }

    public static final void onBackButtonClick(ResidueCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static final void onSelectAllChanged(ResidueCleanActivity activity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // onItemClick unticks the box when one item is unchecked: the other items keep their marks
        if (isChecked || activity.isAllChecked()) {
            // Example: with all items checked, tapping the box gives isChecked false and
            // isAllChecked true, so every item is cleared.
            activity.setAllChecked(isChecked);
        }
    }

    public static final void onClearButtonClick(ResidueCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.requestOverlayAndClean();
    }

    /**
     * Order matters here. ButterKnife.bind must run before any view getter, startTipRotation
     * builds the presenter, setAdapter builds the adapter, and afterSetup schedules the end of the
     * scan last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_residue_rubbish);
        ButterKnife.bind(this);
        setupStatusBar();
        startTipRotation();
        getBack().setOnClickListener(view -> onBackButtonClick(ResidueCleanActivity.this, view));
        getParentTitle().setText(getResources().getString(R.string.residuerubbish_title));
        getRecyclerView().setAdapter(getAdapter());
        getSelectAll().setOnCheckedChangeListener((compoundButton, isChecked) -> onSelectAllChanged(ResidueCleanActivity.this, compoundButton, isChecked));
        getBtnAction().setOnClickListener(view -> onClearButtonClick(ResidueCleanActivity.this, view));
        getAdapter().setOnItemClickListener(this);
        afterSetup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3002 with RESULT_OK leads to openCompletePage; any other code or result is
        // ignored.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            openCompletePage();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the rotation so no tick reaches the text view after destroy; the field is cleared
        // in either case.
        if (this.scanDisposable != null && !this.scanDisposable.isDisposed()) {
            this.scanDisposable.dispose();
        }
        this.scanDisposable = null;
        super.onDestroy();
    }

    /**
     * Each view getter returns the bound view, or throws through
     * throwUninitializedPropertyAccessException while the field is still null, that is, before
     * ButterKnife.bind. The throw null after that call is never reached.
     */
    public final AppCompatImageView getBack() {
        AppCompatImageView appCompatImageView = this.back;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final AppCompatTextView getParentTitle() {
        AppCompatTextView appCompatTextView = this.parentTitle;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            return recyclerView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final CheckBox getSelectAll() {
        CheckBox checkBox = this.selectAll;
        if (checkBox != null) {
            return checkBox;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final Button getBtnAction() {
        Button button = this.btnAction;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final AppCompatTextView getTxtScanner() {
        AppCompatTextView appCompatTextView = this.txtScanner;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * Static entry point that delegates to Companion.launch.
     */
    public static final void startFrom(Context context) {
        Companion.launch(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with a plain explicit intent that carries no extras or flags.
         */
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, ResidueCleanActivity.class);
            context.startActivity(intent);
        }
    }

}
