/*
 * Shows a security screen that lists the permissions the app still lacks as repair suggestions,
 * plus tool shortcuts that granted permissions unlock, and turns taps on those rows into
 * permission requests or screen launches. Each onResume re-reads five permission flags.
 * buildEntries then turns them into sections stored in entryList and itemList. updateRiskStar and
 * updateRiskHeader restyle the header from the size of itemList, and the adapter created in
 * onCreate receives the new list. Row taps arrive as EventBus events on the main thread in
 * onSecurityItemClick, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.wellero.ql.ui.activity.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cqsqx.ql.R;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wellero.adsstatebaidupit.temp.IAccessibilityService;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;
import com.wellero.ql.model.security.SecurityEntryUiModel;
import com.wellero.ql.ui.activity.AppManagerActivity;
import com.wellero.ql.ui.activity.NotificationActivity;
import com.wellero.ql.ui.activity.PictureScanningActivity;
import com.wellero.ql.ui.activity.RubbishActivity;
import com.wellero.ql.ui.activity.im.WXScanActivity;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.security.entry.ui.SecurityEntryAdapter;
import app.device.check.DeviceChecker;
import app.clean.core.helper.view.ViewUtils;
import app.clean.ActivityTracker;
import app.pair.TaggedPair;
import app.permission.core.Permissions;
import module.permission.request.config.PermissionGroups;
import app.permission.core.request.PermissionRequest;
import module.permission.request.callback.PermissionCallback;
import lib.perm.request.dialog.TipDialogFactory;
import app.permission.core.style.PromptStyle;
import lib.perm.request.util.PermissionChecker;
import lib.perm.tips.dialog.TipDialogBuilder;
import lib.perm.tips.dialog.item.model.TipItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps no saved state across recreation; every row and the header are rebuilt from permission
 * checks in onResume.
 */
public class SecurityActivity extends AppCompatActivity {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null until then, so no method
     * that touches them may run earlier.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    public AppCompatImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.risk_done_star)
    public ImageView riskDoneStar;
    @BindView(R.id.risk_count_text)
    public TextView riskCountText;
    @BindView(R.id.risk_count_subtitle)
    public TextView riskCountSubtitle;
    @BindView(R.id.top_bg)
    public AppCompatImageView mTopBg;

    /**
     * Sections handed to the adapter. buildEntries rebuilds them from scratch on every resume, and
     * onDestroy clears them.
     */
    public List<SecurityEntryUiModel> entryList;
    /**
     * Created once in setupRecyclerView during onCreate; each onResume pushes the newly built
     * entryList into it.
     */
    public SecurityEntryAdapter adapter;

    /**
     * Permission states re-read at the start of every onResume. buildEntries uses them to decide
     * which rows appear, so they only hold real values after the first resume.
     */
    public boolean storageGranted;
    public boolean appListGranted;
    public boolean overlayGranted;
    public boolean notiGranted;
    public boolean opsGranted;

    /**
     * Missing-permission suggestions from the latest buildEntries. Its size is the risk count
     * shown in the header, and the same list object also backs the suggestion section.
     */
    public List<SecurityEntryItemUiModel> itemList;

    /**
     * Launches this screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        context.startActivity(intent);
    }


    /**
     * Attached to the toolbar back arrow in onCreate; behaves the same as the system back action.
     */
    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Shows the completion star only when no suggestions remain, then redraws the rest of the
     * header from the same count. Example: with itemList empty the star is VISIBLE; with two
     * suggestions it is GONE and takes no layout space.
     */
    public final void updateRiskStar() {
        ViewUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);

        updateRiskHeader();
    }

    /**
     * Returns the number of outstanding suggestions as a float. A null list, as before the first
     * buildEntries, counts the same as an empty one. The float goes to MessageFormat in
     * updateRiskHeader, which formats a count of 3 as 3 with no decimal part.
     */
    public final float getRiskCount() {
        if (this.itemList == null || this.itemList.isEmpty()) {
            return 0;
        }

        return this.itemList.size();
    }

    /**
     * Switches the header between a safe state and a risk state. With zero suggestions it shows
     * the safety background, hides the subtitle and colors the toolbar title with main_color.
     * Otherwise it shows the other background, the formatted count text and the subtitle, and
     * keeps the title white.
     */
    public final void updateRiskHeader() {
        final float riskCount = getRiskCount();
        int resultTitleRes = R.color.white;
        if (riskCount == 0) {
            riskCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mTopBg.setImageResource(R.mipmap.bg_security_header_safety);

            // INVISIBLE keeps the subtitle's layout space, unlike GONE.
            riskCountSubtitle.setVisibility(View.INVISIBLE);
            resultTitleRes = R.color.main_color;
        } else {
            mTopBg.setImageResource(R.mipmap.main_top_bg_1);
            // MessageFormat puts riskCount into the pattern's {0} argument; a malformed pattern
            // makes it throw IllegalArgumentException.
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), riskCount));

            // The size, color and bold spans all cover only index 0 to 1, the first character of
            // the formatted text. If the count leads the text, a count of 5 is styled whole, while
            // a count of 12 has only its 1 styled.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtils.getDimensionPixelSize(this, R.dimen.risk_count_text_size)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Color.parseColor throws IllegalArgumentException if the text is not a color string
            // it recognizes.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            riskCountText.setText(spannableStringBuilder);
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());

            riskCountSubtitle.setVisibility(View.VISIBLE);


        }
        // Runs after both branches, so the title color always matches the state just chosen.
        toolbarTitle.setTextColor(ContextCompat.getColor(this, resultTitleRes));
    }

    /**
     * Only the list container is prepared here; its rows come later, from onResume.
     */
    public final void setupViews() {
        setupRecyclerView();
    }

    /**
     * Rebuilds every section from the permission flags, so it must run after onResume reads them.
     * Each missing permission becomes a suggestion row in itemList, and storage and app list
     * access, once granted, each unlock one tool row instead. Example: storage granted, the other
     * three not, on a supported manufacturer without ops. itemList gets the app list, overlay,
     * notification and ops rows (4), the use section gets the wx row, and entryList becomes
     * suggestion, use, ads.
     */
    public final void buildEntries() {
        this.entryList = new LinkedList<>();
        SecurityEntryUiModel suggestEntry = new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        SecurityEntryUiModel useEntry = new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.USE);
        SecurityEntryUiModel ads = new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.ADS);

        // A fresh list on every call, so the section built on the previous resume keeps its own
        // rows instead of seeing them change.
        this.itemList = new LinkedList<>();

        // 存储权限
        if (!this.storageGranted) {
            this.itemList.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_storage_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }

        // 读取应用信息权限
        if (!this.appListGranted) {
            this.itemList.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_applist_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }

        // 悬浮窗权限
        if (!this.overlayGranted) {
            this.itemList.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_ovrelay_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }

        // 通知栏权限
        if (!this.notiGranted) {
            this.itemList.add(new SecurityEntryItemUiModel(R.mipmap.main_item_noti,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }

        // ops开关权限
        if (DeviceChecker.isSupportedManufacturer() && !this.opsGranted) {
            // The ops row is offered only on manufacturers DeviceChecker supports. Elsewhere a
            // missing ops grant adds no row and does not raise the risk count.
            this.itemList.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_ops_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        // The suggestion section holds this same itemList object, so the header count and the
        // shown suggestions always agree.
        suggestEntry.setItemUiModelList(this.itemList);

        List<SecurityEntryItemUiModel> entryItemUiModels = new LinkedList<>();
        // Tool rows are the mirror of the suggestions: each appears only once its permission is
        // granted, so a permission never shows as both a suggestion and a tool.
        if (this.storageGranted) {
            entryItemUiModels.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_wechat,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }

        if (this.appListGranted) {
            entryItemUiModels.add(new SecurityEntryItemUiModel(R.mipmap.ic_tool_app,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
        }

        useEntry.setItemUiModelList(entryItemUiModels);

        // Empty sections are left out. The ads section is always added last, so entryList is never
        // empty when this method returns.
        if (!suggestEntry.getItemUiModelList().isEmpty()) {
            this.entryList.add(suggestEntry);
        }

        if (!useEntry.getItemUiModelList().isEmpty()) {
            this.entryList.add(useEntry);
        }
        this.entryList.add(ads);

        // Reports the suggestion count as text, for example "4" in the case traced above.
        PageTrackUtils.trackElement(this, PageClickType.APP_WARNING.getEventName(), String.valueOf(this.itemList.size()));
    }

    public final void setupRecyclerView() {
        // With no item animator, replacing the list on each resume shows the new rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // Binding must come before any use of the annotated views below, such as the toolbar and
        // its title.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        toolbarTitle.setText(this.getString(R.string.security_title));
        // Pairs with the unregister in onDestroy. Without it onSecurityItemClick never receives
        // row taps, and without the unregister the bus would keep a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);
        // Rows are not built here; onResume, which always follows onCreate, fills the list.
        setupViews();

        toolbarBack.setOnClickListener(this::onBackClick);
    }


    @Override
    public void onDestroy() {
        // Unregistering first means no bus event reaches the activity while it is being torn down.
        EventBus.getDefault().unregister(this);

        // The list is dropped only when it has rows, which it always does after a resume because
        // the ads section is always added.
        if (entryList != null && !entryList.isEmpty()) {
            this.entryList.clear();
            this.entryList = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, such as coming back from system settings, so a
        // permission granted there turns its suggestion into a tool row right away.
        super.onResume();
        PermissionChecker.checkAccessibilityService(this, IAccessibilityService.class);
        
        storageGranted = PermissionChecker.isGranted(this, PermissionGroups.STORAGE);
        appListGranted = PermissionChecker.hasAppListPermission(this);
        notiGranted = PermissionChecker.hasNotificationPermission(this);
        // Overlay access is only a runtime grant from Android 6.0 (M). Older versions count it as
        // granted, so no overlay suggestion appears there.
        overlayGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PermissionChecker.canDrawOverlays(this) : true;

        opsGranted = PermissionChecker.hasOpsPermission(this);

        // Order matters: buildEntries fills itemList, and updateRiskStar reads that list for the
        // count.
        buildEntries();
        updateRiskStar();

        // The adapter is created in onCreate, which always runs before onResume.
        if (this.adapter != null) {
            adapter.setItems(entryList);
        }
    }

    /**
     * Receives row taps as TaggedPair events on the main thread, and handles only code 10021.
     * EventBus matches events by class, so every other TaggedPair posted on the bus also arrives
     * here, including the 1015 event posted below, and this check drops it before the pair is
     * read. Navigation rows record a click and open a screen; permission rows record a click and
     * set up a request whose result comes back through callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSecurityItemClick(TaggedPair<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> event) {
        if (event.getCode() == 10021) {
            ActivityTracker.track(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
            SecurityEntryItemUiModel.SecurityEntryItemType itemType = event.getPair().first;

            // A null type means there is nothing to do; a switch on a null enum would throw
            // NullPointerException.
            if (itemType != null) {
                PermissionRequest request = null;
                PermissionCallback listener = null;
                switch (itemType) {
                    case SUGGEST_STORAGE:
                        // 存储权限
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        // Every permission case builds the same kind of request: no built-in
                        // prompt style, CustomizePermissionActivity as the guide screen, request
                        // code 7, no rationale or settings tip, and a tip dialog from the matching
                        // create method.
                        request = Permissions.with(this);
                        request.setStyle(PromptStyle.NONE);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createStorageDialog);
                        request.showRationale(false);
                        request.showSettingTip(false);
                        
                        // On a grant, storage is the only case that posts a follow-up event, with
                        // code 1015 and a pair of 1s. This activity's own handler ignores it
                        // because its code is not 10021.
                        request.onGranted(permissions -> {
                            EventBus.getDefault().post(new TaggedPair<>(1015, new Pair<>(1, 1)));
                        });
                        
                        // Denial callbacks do nothing in every permission case; the rows change
                        // only when onResume re-reads the permission flags.
                        listener = permissions -> {};
                        break;
                    case SUGGEST_NOTI:
                        // 通知栏权限
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        request.setStyle(PromptStyle.NONE);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createNotiDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case SUGGEST_APP_LIST:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        request.setStyle(PromptStyle.NONE);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createAppListDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case SUGGEST_LOCKER:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.setStyle(PromptStyle.NONE);
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createLockerDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case SUGGEST_FIREWALL:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        // Firewall is the one case that asks for the accessibility service rather
                        // than a permission string.
                        request.setAccessibilityService(IAccessibilityService.class);
                        request.setStyle(PromptStyle.NONE);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.tipDialog(this::createFirewallDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case SUGGEST_OVRELAY:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        request.setStyle(PromptStyle.NONE);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createOverlayDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case SUGGEST_OPS:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        request = Permissions.with(this);
                        request.setStyle(PromptStyle.NONE);
                        request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        request.showRationale(false);
                        request.showSettingTip(false);
                        request.guideActivity(CustomizePermissionActivity.class);
                        request.requestCode(7);
                        request.tipDialog(this::createOpsDialog);
                        
                        request.onGranted(permissions -> {
                        });
                        
                        listener = permissions -> {};
                        break;
                    case USE_WX:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        // Navigation cases return right away and never reach the request step
                        // after the switch.
                        WXScanActivity.launch(this);
                        return;
                    case USE_APP_MANAGER:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        AppManagerActivity.start(this);
                        return;
                    case USE_PIC:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        PictureScanningActivity.launchScanning(this);
                        return;
                    case USE_RUBBISH:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        RubbishActivity.launch(this);
                        return;
                    case USE_NOTI_CLEAN:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        NotificationActivity.start(this);
                        return;
                    // Other types are ignored, and returning here also avoids calling onDenied on
                    // a request that is still null.
                    default:
                        return;
                }
                // Only the permission suggestions reach this point
                request.onDenied(listener);
                // Both callbacks are attached before request() starts the flow.
                request.request();
            }
        }
    }

    /**
     * Each create method is handed to a request through tipDialog and builds a dialog titled by
     * permission_request_dialog_title with one tip; only the TipItem values differ between
     * permissions.
     */
    private DynamicDialogFragment createStorageDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Dialog for the notification request; the request itself is set up in onSecurityItemClick.
     */
    private DynamicDialogFragment createNotiDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 9, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Dialog for the app list request, built the same way as the others.
     */
    private DynamicDialogFragment createAppListDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 12, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Uses the same TipItem values as the storage and locker dialogs.
     */
    private DynamicDialogFragment createOverlayDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * The only dialog whose TipItem starts with 0; it goes with the accessibility-service request.
     */
    private DynamicDialogFragment createFirewallDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(0, 5, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Dialog for the locker request, with the same TipItem values as the storage dialog.
     */
    private DynamicDialogFragment createLockerDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Dialog for the ops request; that row is offered only on supported manufacturers.
     */
    private DynamicDialogFragment createOpsDialog(List permissions) {
        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.newInstance();
        tipDialogBuilder.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 10, null));
        return TipDialogFactory.create(this, R.string.permission_request_dialog_title, tipDialogBuilder);
    }

    /**
     * Makes the status bar transparent from Android 5.0 on. From 6.0 on it also asks for dark
     * status bar icons and lets the layout extend under the bar. All of this runs before
     * super.onStart.
     */
    @Override
    public void onStart() {
        // set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces all flags at once, so these two are the only ones
                // left set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onStart();
    }
}
