/*
 * Drives the home screen's header. On resume and on some events it checks two permissions and the
 * stored clean flags, then moves the header through scanning, CPU-cool and done states. Each state
 * sets the action button's text and click target. cleanState holds the last state shown so it is
 * not redrawn; scanning and the static scanIdle flag bracket a storage scan from startScan to
 * onRubbishScanned, whose results fill the shared static rubbishList and go to a main-thread
 * handler. initViews must run before refreshState, as it assigns the header views that
 * refreshState uses.
 */
package com.wellero.ql.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.RubbishUiModel;
import com.wellero.ql.ui.activity.CPUCoolActivity;
import com.wellero.ql.ui.activity.CleanMoreActivity;
import com.wellero.ql.ui.activity.CompleteActivity;
import com.wellero.ql.ui.activity.DefaultPermissionActivity;
import com.wellero.ql.ui.activity.MemoryCleanActivity;
import com.wellero.ql.ui.activity.RubbishActivity;
import com.wellero.ql.ui.activity.VirusScanningActivity;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.perm.request.util.PermissionChecker;
import app.clean.core.StringDecoder;
import app.clean.adapter.MainAdapter;
import lib.cleaner.core.util.CleanStateUtils;
import app.clean.ActivityTracker;
import app.pair.TaggedPair;
import app.clean.scan.RubbishScanner;
import app.clean.scan.TaskRunner;
import app.clean.scan.SizeFormatter;
import app.core.util.clean.state.store.CleanStateHelper;
import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    /**
     * Set by MainFragment_ViewBinding from the lrv_linear view, so binding has to happen before
     * initViews uses it.
     */
    @BindView(R.id.lrv_linear)
    public LRecyclerView mRecyclerView;

    public MainAdapter adapter;

    /**
     * Static, so one list is shared by every MainFragment instance and outlives each of them;
     * onRubbishScanned replaces its contents and event code 1014 empties it.
     */
    public static ArrayList<RubbishUiModel> rubbishList = new ArrayList<>();

    /**
     * statusText, tagText and actionButton come from the header inflated in initViews and are null
     * until then.
     */
    public TextView statusText;
    public TextView tagText;
    public Button actionButton;
    /**
     * Message code that onRubbishScanned stamps on its message and the handler checks for; both
     * read this one field.
     */
    public static int messageWhat = 101;
    /**
     * True from startScan until onRubbishScanned; it stops a second scan from starting and makes
     * requestRubbishClean call refreshState instead of opening the rubbish screen.
     */
    public boolean scanning = false;
    /**
     * Last header state chosen by refreshState: 0 at start, 1 scanning, 3 CPU cool, 4 done. Each
     * branch of refreshState acts only when this value changes, so repeated resumes do not restart
     * the scan or rebuild the button.
     */
    public int cleanState = 0;

    /**
     * Static partner of scanning: false while a scan runs. onEvent drops code 1008 while it is
     * true.
     */
    public static boolean scanIdle = true;

    public static int getMessageWhat() {
        return messageWhat;
    }

    /**
     * Static setter that stores progress on the given fragment and returns the same value.
     */
    public static int setProgress(MainFragment fragment, int progress) {
        fragment.progress = progress;
        return progress;
    }

    public int progress;

    /**
     * Bound to the main looper, so the size message sent from onRubbishScanned is handled on the
     * UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MainFragment.getMessageWhat()) {
                // msg.obj carries the formatted total size string built in onRubbishScanned.
                String rubbishSize = (String) msg.obj;
            }
        }
    };

    /**
     * Registered in initViews with a filter for a single action, and unregistered in onDestroy.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // requireActivity throws IllegalStateException when the fragment is not attached. This
            // call sits outside the try block, so the exception is not caught here.
            requireActivity();
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                try {
                    // The int extra is divided by 10 with integer division, so 57 becomes 5. A
                    // missing extra gives the default -1, and -1 / 10 is 0. Any exception in this
                    // block is swallowed.
                    MainFragment.setProgress(MainFragment.this, intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) / 10);
                    MainFragment.getCleanState(MainFragment.this);
                } catch (Exception ignored) {
                }
            }
        }
    };

    /**
     * Handles a click on the left header item. It logs the click, then opens memory cleaning or
     * the completion page depending on the stored clean-needed flag.
     */
    private void onLeftItemClick(TextView waitCleanText, View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When cleaning is needed the flag is written back as true and MemoryCleanActivity opens.
        // Otherwise the flag is stored as false and the completion page opens with flag false.
        if (CleanStateHelper.isCleanNeeded(requireContext())) {
            CleanStateHelper.setCleanNeeded(requireContext(), true);
            MemoryCleanActivity.start(requireContext());
        } else {
            CleanStateHelper.setCleanNeeded(requireContext(), false);
            CompleteActivity.startPageWithFlag(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // Only the first click while the label is visible hides it and writes false to
        // ActivityTracker; later clicks skip both steps.
        if (waitCleanText.getVisibility() == View.VISIBLE) {
            waitCleanText.setVisibility(View.GONE);
            ActivityTracker.put(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

    }


    /**
     * Logs the click and opens the virus scanning screen.
     */
    private void onRightItemClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        VirusScanningActivity.start(requireContext());
    }


    /**
     * Grant callback set up in requestRubbishClean. Re-running refreshState moves the header off
     * the no-permission text and into a clean state.
     */
    private void onPermissionGranted(List permissions) {
        refreshState();
    }

    /**
     * 更多清理入口的点击事件
     */
    private void onCleanMoreClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        CleanMoreActivity.Companion.start(requireActivity());
    }

    private void onCpuCoolClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        CPUCoolActivity.start(requireActivity());
    }

    /**
     * 垃圾扫描完成的回调
     */
    private void onRubbishScanned(ArrayList<RubbishUiModel> rubbishModels) {
        // Both scan flags are cleared before the result is checked, so a later startScan can run
        // even when the result is null or empty.
        scanning = false;
        scanIdle = true;
        // The shared list is replaced, not merged. A null or empty result leaves it empty and
        // sends no message.
        rubbishList.clear();
        if (rubbishModels != null && rubbishModels.size() > 0) {
            rubbishList.addAll(rubbishModels);
            // A non-empty result is expected to hold at least four entries, and the getMb of the
            // first four are summed. For example, 10 + 20 + 30 + 40 gives 100, which is passed to
            // formatSize.
            String size = SizeFormatter.formatSize(rubbishModels.get(0).getMb() + rubbishModels.get(1).getMb() + rubbishModels.get(2).getMb() + rubbishModels.get(3).getMb());
            Message msg = new Message();
            msg.what = messageWhat;
            msg.obj = size;
            handler.sendMessage(msg);
        }

    }

    /**
     * Logs the click, then hands off to requestRubbishClean, which checks permission and scan
     * state.
     */
    private void onRubbishClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestRubbishClean();
    }

    /**
     * 显示清理完成的view
     */
    public final void showCleanDone() {
        // Header for state 4: the status shows cache_good and the tag is hidden.
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.cache_good));
        tagText.setVisibility(View.GONE);
        // The button is hidden but still gets a text and a listener that opens CleanMoreActivity.
        // showCpuCoolState or startScan make it visible again.
        actionButton.setVisibility(View.GONE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCleanMoreClick(v);
            }
        });
    }

    /**
     * 根据权限和清理状态刷新头部
     */
    public final void refreshState() {
        // With both permissions granted, the state is chosen in order: rubbish not cleaned gives 1
        // and a scan, else CPU not cooled gives 3, else 4. For example, with rubbish cleaned, CPU
        // not cooled and cleanState 1, the value becomes 3 and showCpuCoolState runs. A second
        // call with the same flags does nothing.
        if (PermissionChecker.isGranted(requireActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!CleanStateUtils.isRubbishCleaned(requireActivity())) {
                if (cleanState != 1) {
                    cleanState = 1;
                    startScan();
                }
            } else if (!CleanStateUtils.isCpuCooled(requireActivity())) {
                if (cleanState != 3) {
                    cleanState = 3;
                    showCpuCoolState();
                }
            } else {
                if (cleanState != 4) {
                    cleanState = 4;
                    showCleanDone();
                }
            }
        } else {
            // Without permission only the status text changes and cleanState keeps its old value.
            // After a grant, a state that was already shown before is not redrawn.
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(getString(R.string.cache_arc_text_no_permission));
        }
    }

    /**
     * Static getter for the fragment's last header state.
     */
    public static int getCleanState(MainFragment fragment) {
        return fragment.cleanState;
    }

    /**
     * Header for state 3: it shows the button, points it at onCpuCoolClick and sets the status
     * text. The tag's visibility is left as it was.
     */
    public final void showCpuCoolState() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCpuCoolClick(v);
            }
        });
        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始扫描
     */
    public final void startScan() {
        // The button is hidden before the scanning check, so this line also runs when a scan is
        // already in progress.
        actionButton.setVisibility(View.GONE);
        if (scanning) {
            return;
        }
        // Both flags are set before scanStorage, so a callback that arrives during that call still
        // clears them in onRubbishScanned.
        scanning = true;
        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        scanIdle = false;
        RubbishScanner.scanStorage(requireActivity(), rubbishModels -> onRubbishScanned(rubbishModels));
        // The button shown here leads to requestRubbishClean. While scanning is still true, that
        // call re-runs refreshState rather than launching RubbishActivity.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRubbishClick(v);
            }
        });
    }

    /**
     * Registers this fragment on EventBus and the receiver on the activity; onDestroy undoes both.
     * It then sets up the list and adapter and inflates the header. It assigns the header fields
     * that refreshState and the show methods write to, and wires the two header items.
     */
    @Override
    public void initViews() {
        ViewGroup decorView = (ViewGroup) requireActivity().getWindow().getDecorView();
        EventBus.getDefault().register(this);
        requireActivity().registerReceiver(receiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A staggered grid with one span lays out items as a single vertical column.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MainAdapter(this, requireActivity());
        mRecyclerView.setAdapter(adapter);

        // decorView is given only so the header's root layout params resolve; false keeps the
        // header from being attached to the window before addHeaderView adds it to the list.
        View header = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_main_header, decorView, false);
        actionButton = header.findViewById(R.id.btn_action);
        statusText = header.findViewById(R.id.tv_arc_no_permission);
        tagText = header.findViewById(R.id.txt_tag);
        mRecyclerView.addHeaderView(header);
        // Captured by the left item's listener, which hides this label on its first visible click.
        TextView waitClean = header.findViewById(R.id.tv_wait_clean);
        header.findViewById(R.id.header_item_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLeftItemClick(waitClean, v);
            }
        });

        header.findViewById(R.id.header_item_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRightItemClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * With both permissions granted, it logs the click and opens RubbishActivity, or calls
     * refreshState if a scan is still running. Without them it starts a permission request
     * instead.
     */
    public final void requestRubbishClean() {
        if (PermissionChecker.isGranted(requireActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!scanning) {
                RubbishActivity.launch(requireActivity());
            } else {
                refreshState();
            }
        } else {
            // Dialog-style request with request code 7 that cannot be cancelled and is forced. A
            // grant calls onPermissionGranted, which refreshes the header.
            PermissionRequest builder = Permissions.with(requireActivity());
            builder.setStyle(PromptStyle.DIALOG);
            builder.setGuideActivity(DefaultPermissionActivity.class);
            builder.setGuideActivity(CustomizePermissionActivity.class);
            builder.setRequestCode(7);
            builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setCancelable(false);
            builder.setForced(true);
            builder.onGranted(permissionNames -> onPermissionGranted(permissionNames));
            builder.request();
        }
    }

    /**
     * Reverses the receiver and EventBus registrations made in initViews and cancels TaskRunner
     * work. requireActivity here throws if the fragment is no longer attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(receiver);
        TaskRunner.cancelAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Code 1014 refreshes the header and empties the shared rubbishList.
     * Code 1008 is skipped when no scan is running; otherwise the pair's second value must be a
     * Long, or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair messageEvent) {
        if (messageEvent.getCode() == 1014) {
            refreshState();
            if (rubbishList != null) {
                rubbishList.clear();
            }
        }
        if (messageEvent.getCode() == 1008) {
            if (scanIdle) return;
            SizeFormatter.formatSize((Long) messageEvent.getPair().second);
        }
    }

    /**
     * Refreshing on each resume picks up clean flags changed by screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    /**
     * When the fragment becomes visible and the list is already bound, it calls refresh(4) on the
     * list. Any exception from that call is printed and swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mRecyclerView != null) {
                try {
                    mRecyclerView.refresh(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
