/*
 * Shows a security screen that lists permission suggestions for missing permissions, shortcuts for
 * features whose permission is granted, and a risk counter equal to the number of missing
 * permissions. Each onResume re-reads five permission flags, rebuilds the entry models from them,
 * refreshes the counter and hands the models to the adapter. While resumed, the fragment listens
 * on the default EventBus for item-click events. A suggestion click starts a permission request
 * with a one-tip dialog, and a shortcut click opens the matching activity.
 */
package com.wellero.ql.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wellero.adsstatebaidupit.temp.IAccessibilityService;
import com.wellero.ql.base.BaseFragment;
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

import androidx.core.util.Pair;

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
import app.permission.core.request.PermissionRequest;
import module.permission.request.callback.PermissionCallback;
import lib.perm.request.util.PermissionChecker;
import module.permission.request.config.PermissionGroups;
import app.permission.core.style.PromptStyle;
import lib.perm.request.dialog.TipDialogFactory;
import lib.perm.tips.dialog.TipDialogBuilder;
import lib.perm.tips.dialog.item.model.TipItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen is built on each resume, so what it shows follows permissions granted or revoked in
 * system settings while the user was away from it.
 */
public class SecurityFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.risk_count_text)
    public TextView riskCountText;
    @BindView(R.id.risk_count_subtitle)
    public TextView riskCountSubtitle;
    @BindView(R.id.risk_done_star)
    public ImageView riskDoneStar;

    /**
     * Created once in setupRecyclerView; onResume only passes it a new entry list.
     */
    public SecurityEntryAdapter adapter;
    /**
     * The five flags below are written only in onResume and read by buildEntries, so they hold the
     * states from the most recent resume.
     */
    public boolean storageEnabled;
    public boolean appListEnabled;
    public boolean notiEnabled;
    public boolean overlayEnabled;
    public boolean opsEnabled;
    /**
     * Sections in display order; rebuilt on every resume and cleared in onDestroy.
     */
    public List<SecurityEntryUiModel> entryModels;
    /**
     * The repair section's suggestion items, kept as a field because getRiskCount counts them
     * after buildEntries returns.
     */
    public List<SecurityEntryItemUiModel> itemModels;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security;
    }

    @Override
    public void initViews() {
        // The adapter must exist before the first onResume, which only fills it when it is
        // non-null.
        setupViews();
    }

    public final void setupViews() {
        setupRecyclerView();
    }

    public final void buildEntries() {
        // A new list on each call, so entries from an earlier resume are never carried over.
        entryModels = new LinkedList<>();

        // Repair section: one suggestion for each permission that is missing, checked in a fixed
        // order: storage, app list, overlay, notification, then ops.
        SecurityEntryUiModel repairModel = new SecurityEntryUiModel(
                StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        itemModels = new LinkedList<>();
        if (!storageEnabled) {
            itemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_security_storage_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }
        if (!appListEnabled) {
            itemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_security_applist_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }
        if (!overlayEnabled) {
            itemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_security_ovrelay_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }
        if (!notiEnabled) {
            itemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.main_item_noti,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }
        // The ops suggestion needs both a supported manufacturer and a missing ops permission; on
        // other devices it is never offered, so it never adds to the risk count.
        if (DeviceChecker.isSupportedManufacturer() && !opsEnabled) {
            itemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_security_ops_suggest,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        repairModel.setItemUiModelList(itemModels);

        // Use section: a shortcut appears only when the permission it needs is granted, the
        // reverse of the storage and app-list checks above.
        SecurityEntryUiModel useModel = new SecurityEntryUiModel(
                StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.USE);
        List<SecurityEntryItemUiModel> useItemModels = new LinkedList<>();
        // Example: storage granted, app list, notification and ops missing, overlay granted,
        // supported manufacturer: repair holds app list, notification and ops (3 items), use holds
        // the WeChat shortcut (1 item).
        if (storageEnabled) {
            useItemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_security_wechat,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }
        if (appListEnabled) {
            useItemModels.add(new SecurityEntryItemUiModel(
                    R.mipmap.ic_tool_app,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
        }
        useModel.setItemUiModelList(useItemModels);

        // Empty sections are left out, so a user with every permission granted sees no repair
        // section.
        if (!repairModel.getItemUiModelList().isEmpty()) {
            entryModels.add(repairModel);
        }
        if (!useModel.getItemUiModelList().isEmpty()) {
            entryModels.add(useModel);
        }
        // The ads section is always appended last, even when both other sections are empty.
        entryModels.add(new SecurityEntryUiModel(
                StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.ADS));
        // Reports the suggestion count with each rebuild, so the event fires on every resume, not
        // once.
        PageTrackUtils.trackElement(getActivity(),
                PageClickType.APP_WARNING.getEventName(), String.valueOf(itemModels.size()));
    }

    public final void setupRecyclerView() {
        // Disables item animations so the full list swap on each resume redraws without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void updateRiskView() {
        // The star shows only when no suggestions remain; otherwise it is removed from layout with
        // GONE.
        ViewUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        updateRiskText();
    }

    /**
     * Reads getRiskCount, so buildEntries must have run first or the count reads as zero.
     */
    public final void updateRiskText() {
        if (getRiskCount() == 0) {
            riskCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // INVISIBLE rather than GONE keeps the subtitle's space, so the count line stays in
            // place between the two states.
            riskCountSubtitle.setVisibility(View.INVISIBLE);
        } else {
            // getRiskCount returns a float; MessageFormat formats a whole float without decimals,
            // so a count of 3 becomes "3", not "3.0".
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(MessageFormat.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    getRiskCount()
            ));
            // This span and the next two cover only the range 0 to 1, the first character of the
            // formatted text, giving it a larger size, a colour and bold while the rest keeps the
            // TextView style.
            builder.setSpan(new AbsoluteSizeSpan(
                            ViewUtils.getDimensionPixelSize(
                                    getActivity(),
                                    R.dimen.risk_count_text_size)),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(
                            StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            riskCountText.setText(builder);
            // A link movement method lets the TextView pass touches to clickable spans.
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
            riskCountSubtitle.setVisibility(View.VISIBLE);
        }
    }

    // Number of pending suggestion items
    public final float getRiskCount() {
        // Null before the first buildEntries; this case returns 0 so the counter and star can be
        // drawn before any list exists.
        if (itemModels == null || itemModels.isEmpty()) {
            return 0;
        } else {
            return itemModels.size();
        }
    }

    @Override
    public void onDestroy() {
        // Only a non-empty list is cleared and nulled; an empty list stays referenced until the
        // fragment is collected.
        if (entryModels != null && !entryModels.isEmpty()) {
            entryModels.clear();
            entryModels = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with unregistering in onPause; EventBus throws if the same
        // subscriber is registered twice, so both calls must stay in these paired callbacks.
        EventBus.getDefault().register(this);
        // Refresh the permission states and rebuild the entry list
        PermissionChecker.checkAccessibilityService(getActivity(), IAccessibilityService.class);
        storageEnabled = PermissionChecker.isGranted(getActivity(), PermissionGroups.STORAGE);
        appListEnabled = PermissionChecker.hasAppListPermission(getActivity());
        notiEnabled = PermissionChecker.hasNotificationPermission(getActivity());
        // Below Android M there is no runtime overlay permission, so the flag is set to true and
        // no overlay suggestion is shown.
        overlayEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PermissionChecker.canDrawOverlays(getActivity()) : true;
        opsEnabled = PermissionChecker.hasOpsPermission(getActivity());
        // Order matters: the flags must be set before buildEntries reads them, and buildEntries
        // must fill itemModels before updateRiskView counts them.
        buildEntries();
        updateRiskView();
        // Guards against a resume arriving before initViews has created the adapter.
        if (adapter != null) {
            adapter.setItems(entryModels);
        }
    }

    // Only the shown tab takes the item clicks; SecurityActivity over it takes its own (10021 as well).
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Runs on the main thread because its branches start activities, build dialogs and request
     * permissions.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(TaggedPair<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> pair) {
        // Events with any other code are ignored, so other TaggedPair posts on the bus pass
        // through untouched.
        if (pair.getCode() == 10021) {
            // Saves a false value under a decoded key before the switch, so it is written for
            // every type, including ones the switch ignores.
            ActivityTracker.save(
                    getActivity(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
            // The item type is the first member of the event's pair; a null type ends handling
            // with nothing shown.
            SecurityEntryItemUiModel.SecurityEntryItemType type = pair.getPair().first;
            if (type != null) {
                PermissionRequest builder;
                PermissionCallback deniedCallback;
                switch (type) {
                    // Shortcut cases record the click, open their activity and return at once, so
                    // they never reach the permission request after the switch.
                    case USE_WX: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        WXScanActivity.launch(getActivity());
                    }
                    return;
                    case USE_APP_MANAGER: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppManagerActivity.start(getActivity());
                    }
                    return;
                    case USE_NOTI_CLEAN: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        NotificationActivity.start(getActivity());
                    }
                    return;
                    case USE_RUBBISH: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RubbishActivity.launch(getActivity());
                    }
                    return;
                    case USE_PIC: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PictureScanningActivity.launchScanning(getActivity());
                    }
                    return;

                    // Each suggestion case records the click and configures a request, then breaks
                    // so the shared code after the switch adds the denied callback and sends it.
                    case SUGGEST_OVRELAY: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        // Every suggestion request sets the same style, custom permission
                        // activity, type value, non-forced and non-cancelable flags; only the
                        // permission, dialog factory and callbacks differ.
                        builder = Permissions.with(getActivity());
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        // The dialog factory lambda is called by the request and passes its list
                        // to the builder method for this permission.
                        builder.setDialogFactory(list -> buildOverlayDialog(list));
                        builder.setOnGranted(permList -> {});
                        // Both builder and deniedCallback must be set in every case that breaks;
                        // Java's definite-assignment check rejects the shared code after the
                        // switch otherwise.
                        deniedCallback = permList -> {};
                    }
                    break;

                    case SUGGEST_APP_LIST: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setDialogFactory(list -> buildAppListDialog(list));
                        builder.setOnGranted(permList -> {});
                        deniedCallback = permList -> {};
                    }
                    break;

                    case SUGGEST_LOCKER: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setStyle(PromptStyle.NONE);
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setDialogFactory(list -> buildLockerDialog(list));
                        builder.setOnGranted(permList -> {});
                        deniedCallback = permList -> {};
                    }
                    break;

                    // Storage is the only suggestion whose grant does anything here: it posts an
                    // event with code 1015 and the pair (1, 1) on the default bus.
                    case SUGGEST_STORAGE: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setDialogFactory(list -> buildStorageDialog(list));
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setOnGranted(permList -> {
                            // The event is posted from the grant callback, which fires only after
                            // the user grants storage.
                            EventBus.getDefault().post(new TaggedPair<>(
                                    1015,
                                    new Pair<>(1, 1))
                            );
                        });
                        deniedCallback = permList -> {};
                    }
                    break;

                    case SUGGEST_OPS: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setDialogFactory(list -> buildOpsDialog(list));
                        builder.setOnGranted(permList -> {});
                        deniedCallback = permList -> {};
                    }
                    break;

                    case SUGGEST_NOTI: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setDialogFactory(list -> buildNotiDialog(list));
                        builder.setOnGranted(permList -> {});
                        deniedCallback = permList -> {};
                    }
                    break;

                    // This case names an accessibility service rather than a permission string,
                    // using the same service class onResume checks.
                    case SUGGEST_FIREWALL: {
                        PageTrackUtils.trackElement(getActivity(),
                                PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        builder = Permissions.with(getActivity());
                        // The service class goes in place of setPermission; the rest of the setup
                        // matches the other suggestion cases.
                        builder.setAccessibilityService(IAccessibilityService.class);
                        builder.setStyle(PromptStyle.NONE);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionType(7);
                        builder.setForced(false);
                        builder.setCancelable(false);
                        builder.setDialogFactory(list -> buildFirewallDialog(list));
                        builder.setOnGranted(permList -> {});
                        deniedCallback = permList -> {};
                    }
                    break;
                    // Types without a case return here, so builder is never used unassigned and no
                    // request is sent.
                    default:
                        return;
                }
                // Shared tail for all suggestion cases: the denied callback is attached last, then
                // request() starts the flow built above.
                builder.onDenied(deniedCallback);
                builder.request();
            }
        }
    }

    /**
     * Each dialog builder below adds one tip, built from decoded text and a TipItem, to a new
     * TipDialogBuilder, and creates the dialog with the shared permission-request title.
     */
    private DynamicDialogFragment buildOpsDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        // The ops dialog differs from the notification dialog only in its text and the second
        // TipItem value.
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 10, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    private DynamicDialogFragment buildNotiDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 9, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    /**
     * The overlay, storage and locker dialogs pass identical TipItem values and differ only in
     * their decoded tip text.
     */
    private DynamicDialogFragment buildOverlayDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    /**
     * The firewall tip is the only one whose first TipItem value is 0 rather than 2.
     */
    private DynamicDialogFragment buildFirewallDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(0, 5, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    /**
     * Built when the app-list suggestion's request asks for its dialog.
     */
    private DynamicDialogFragment buildAppListDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 12, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    /**
     * Built for the storage request; the grant callback set in the storage case runs only after
     * this dialog's flow ends in a grant.
     */
    private DynamicDialogFragment buildStorageDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }

    /**
     * Used by the locker suggestion case, which sets the same request options as the other
     * suggestion cases.
     */
    private DynamicDialogFragment buildLockerDialog(List list) {
        FragmentActivity activity = getActivity();
        TipDialogBuilder dialogConfig = TipDialogBuilder.newInstance();
        dialogConfig.addTip(StringDecoder.decode(new byte[]{}, new byte[]{}), new TipItem(2, 7, null));
        return TipDialogFactory.create(activity, R.string.permission_request_dialog_title, dialogConfig);
    }
}
