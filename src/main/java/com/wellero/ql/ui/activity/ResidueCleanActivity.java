package com.wellero.ql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import java.util.LinkedHashMap;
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

    public final Lazy adapterHolder;
    public final Lazy presenterHolder;
    public Disposable scanDisposable;
    public boolean hasSelection;
    public static final long SCAN_MILLIS = 3000L;


    public ResidueCleanActivity() {
        new LinkedHashMap();
        final class AdapterFactory extends Lambda<ResiduCleanAdapter> implements Function0<ResiduCleanAdapter> {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final ResiduCleanAdapter invoke() {
                return new ResiduCleanAdapter(ResidueCleanActivity.getPresenter(ResidueCleanActivity.this).buildResidueModels());
            }
        }
        Function0 adapterFactory = new AdapterFactory();
        this.adapterHolder = LazyKt.lazy(adapterFactory);
        this.presenterHolder = LazyKt.lazy(PresenterFactory.instance);


        this.hasSelection = true;
    }

    public final int randomInRange(int i, int i2) {
        return new Random().nextInt((i2 - i) + 1) + i;
    }

    @SuppressLint("")
    public final void startTipRotation() {
        List collectAppCacheNames = getPresenter().collectAppCacheNames(this);
        if (!collectAppCacheNames.isEmpty() && collectAppCacheNames.size() > 0) {
            getTxtScanner().setText(
                    Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            collectAppCacheNames.get(randomInRange(0, collectAppCacheNames.size() - 1))));
            // Shows another random entry every 100 ms until the activity is destroyed.
            this.scanDisposable = Flowable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> ResidueCleanActivity.showRandomTip(ResidueCleanActivity.this, collectAppCacheNames, aLong));
        }
    }

    public static final void showRandomTip(ResidueCleanActivity this$0, List cacheList, Long aLong) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cacheList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.getTxtScanner().setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}),
                cacheList.get(this$0.randomInRange(0, cacheList.size() - 1))));
    }

    public final ResiduCleanAdapter getAdapter() {
        return (ResiduCleanAdapter) this.adapterHolder.getValue();
    }

    public final ResidueScanner getPresenter() {
        return (ResidueScanner) this.presenterHolder.getValue();
    }

    public static final ResidueScanner getPresenter(ResidueCleanActivity activity) {
        return activity.getPresenter();
    }

    public final void afterSetup() {
        // The scan shows for SCAN_MILLIS, then stops the rotating tip and shows the check marks.
        getRecyclerView().postDelayed(() -> {
            if (scanDisposable != null) {
                scanDisposable.dispose();
            }
            getAdapter().showProgress = false;
            getAdapter().notifyDataSetChanged();
        }, SCAN_MILLIS);
    }


    public final void setupStatusBar() {
        // Lay the content out behind a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0);
        }
    }

    public final boolean hasChecked() {
        List<ResiduCleanModel> items = getAdapter().getItems();
        boolean z = false;
        for (ResiduCleanModel next : items) {
            if (next.getChecked()) {
                z = true;
            }
        }
        return z;
    }

    public static final void refreshAdapter(ResidueCleanActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.getAdapter().notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean z = true;
        ((ResiduCleanModel) getAdapter().getItems().get(position)).setChecked(!((ResiduCleanModel) getAdapter().getItems().get(position)).getChecked());
        view.post(() -> refreshAdapter(ResidueCleanActivity.this));
        if (!hasChecked()) {
            z = false;
        }
        this.hasSelection = z;
        getSelectAll().setChecked(isAllChecked());
        Button btnAction2 = getBtnAction();
        Resources resources = getResources();
        int i;
        if (this.hasSelection) {
            i = R.drawable.btn_blue_24_background;
        } else {
            i = R.drawable.btn_gray_24_background;
        }
        btnAction2.setBackground(resources.getDrawable(i, null));
    }

    public final boolean isAllChecked() {
        return countChecked() == getAdapter().getItems().size();
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public final void setAllChecked(boolean z) {
        for (ResiduCleanModel checked : getAdapter().getItems()) {
            checked.setChecked(z);
        }
        getAdapter().notifyDataSetChanged();
        this.hasSelection = z;
        Button btnAction2 = getBtnAction();
        Resources resources = getResources();
        int i;
        if (z) {
            i = R.drawable.btn_blue_24_background;
        } else {
            i = R.drawable.btn_gray_24_background;
        }
        btnAction2.setBackground(resources.getDrawable(i, null));
    }

    public final int countChecked() {
        List<ResiduCleanModel> items = getAdapter().getItems();
        int i = 0;
        for (ResiduCleanModel residuCleanModel : items) {
            if (residuCleanModel.getChecked()) {
                i++;
            }
        }
        return i;
    }

    public final void requestOverlayAndClean() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (OverlayActivity.startIfNeeded(this)) {
            openCompletePage();
        }
    }

    public final void openCompletePage() {
        if (this.hasSelection) {
            int countChecked = countChecked();
            if (countChecked > 0) {
                CompleteActivity.startCountAndFinish(this, countChecked);
            }
        }
    }

    public static final void onBackButtonClick(ResidueCleanActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.finish();
    }

    public static final void onSelectAllChanged(ResidueCleanActivity this$0, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // onItemClick unticks the box when one item is unchecked: the other items keep their marks
        if (z || this$0.isAllChecked()) {
            this$0.setAllChecked(z);
        }
    }

    public static final void onClearButtonClick(ResidueCleanActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.requestOverlayAndClean();
    }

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
        getSelectAll().setOnCheckedChangeListener((compoundButton, z) -> onSelectAllChanged(ResidueCleanActivity.this, compoundButton, z));
        getBtnAction().setOnClickListener(view -> onClearButtonClick(ResidueCleanActivity.this, view));
        getAdapter().setOnItemClickListener(this);
        afterSetup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3002 && resultCode == -1) {
            openCompletePage();
        }
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.scanDisposable;
        boolean z = true;
        if (disposable == null || disposable.isDisposed()) {
            z = false;
        }
        if (z) {
            Disposable disposable2 = this.scanDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        this.scanDisposable = null;
        super.onDestroy();
    }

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

    public static final void startFrom(Context context) {
        Companion.launch(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, ResidueCleanActivity.class);
            context.startActivity(intent);
        }
    }

}
