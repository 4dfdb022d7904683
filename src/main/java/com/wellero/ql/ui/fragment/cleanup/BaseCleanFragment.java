/*
 * A base screen for a selectable file list with save-to and delete actions; subclasses load the
 * list in initData and react through the abstract hooks. The cleanUpModels list is shared state:
 * each model's selected flag drives the size label, button states, the select-all box, and what
 * the cleaner copies or deletes. A bottom-bar click opens a non-cancelable confirmation dialog,
 * and only a positive answer calls the subclass hooks. Heavy work runs through TaskRunner, and
 * results come back as EventBus events on the main thread. EventBus registration starts in
 * initViews and ends in onDestroy.
 */
package com.wellero.ql.ui.fragment.cleanup;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.CleanUpUiModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.DialogContent;
import shared.widget.dialog.builder.params.DialogParams;
import shared.widget.dialog.builder.options.DialogAction;
import shared.widget.dialog.builder.options.DialogStyle;
import app.clean.core.StringDecoder;
import app.clean.adapter.CleanUpAdapter;
import app.cleaner.CacheCleaner;
import app.clean.scan.TaskRunner;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCleanFragment extends BaseFragment {
    @BindView(R.id.file_list)
    public RecyclerView fileList;
    @BindView(R.id.no_content_container)
    public LinearLayout noContentContainer;
    @BindView(R.id.bottom_action_container)
    public LinearLayout bottomActionContainer;
    @BindView(R.id.delete_suggest)
    public TextView deleteSuggest;
    @BindView(R.id.save_to)
    public TextView saveTo;
    @BindView(R.id.delete_button)
    public Button deleteButton;
    @BindView(R.id.select_all)
    public CheckBox selectAll;

    public CleanUpAdapter adapter;
    /**
     * Backing list shared with the adapter, the size sum, and both cleaner calls; removing or
     * reselecting models here changes what a later save or delete acts on.
     */
    public List<CleanUpUiModel> cleanUpModels = new LinkedList<>();
    public List<File> selectedFiles = new LinkedList<>();

    /**
     * Compared against fixed strings in onBottomClick to choose the save folder; any other value
     * makes a save click throw before a dialog is built.
     */
    public final String cleanType;
    public final int cleanTypeIndex;

    public abstract void onSaveStarted();

    public abstract void onSaveRequested(String savePath);

    public abstract void onDeleteStarted();

    public abstract void onDeleteCompleted();

    public abstract void onDeleteResult(Pair<Integer, Long> result);

    /**
     * Runs on a TaskRunner thread via refreshSelectedSize, so the UI update is posted back through
     * the button. Example: selected items of 1,000 and 2,500 bytes with one unselected item of
     * 9,000 give 3,500.
     */
    private void computeSelectedSize() {
        long totalSize = 0l;
        for (CleanUpUiModel cleanUpModel : cleanUpModels) {
            if (cleanUpModel.isSelected()) {
                totalSize += cleanUpModel.getFileSize();
            }
        }

        // The lambda needs an effectively final value, so the running sum is copied.
        final long finalTotalSize = totalSize;
        deleteButton.post(() -> updateDeleteButton(finalTotalSize));
    }

    /**
     * Applies the checkbox state to every model. The size is recomputed only when checking;
     * unchecking leaves the button label as it was.
     */
    private void onSelectAllClick(View v) {
        for (CleanUpUiModel cleanUpModel : cleanUpModels) {
            cleanUpModel.setSelected(selectAll.isChecked());
        }

        if (selectAll.isChecked()) {
            refreshSelectedSize();
        }
        adapter.setItems(cleanUpModels);
    }

    private void saveFiles(String savePath) {
        // The application context stays valid even if the fragment is destroyed while the
        // background copy is still running.
        Context context = requireContext().getApplicationContext();
        CacheCleaner.getInstance().copySelectedFiles(context, cleanUpModels, savePath);
    }

    private void deleteFiles() {
        CacheCleaner.getInstance().deleteSelectedFiles(cleanUpModels);
    }

    /**
     * Any non-positive action just closes the dialog. A positive one calls the start hook before
     * the request hook, and the request hook receives the folder chosen in onBottomClick.
     */
    private void onSaveConfirmed(String savePath, DialogAction dialogAction) {
        if (dialogAction == DialogAction.POSITIVE) {
            onSaveStarted();
            onSaveRequested(savePath);
        }
    }

    private void onDeleteConfirmed(DialogAction dialogAction) {
        if (dialogAction == DialogAction.POSITIVE) {
            onDeleteStarted();
            onDeleteCompleted();
        }
    }

    private void showEmptyState() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Zero shows the bare label. Any other size is formatted for humans and uppercased, so a unit
     * such as kB displays as KB.
     */
    private void updateDeleteButton(long size) {
        if (size == 0l) {
            deleteButton.setText(requireContext().getString(R.string.delete_text));
        } else {
            CharSequence fileSize = Formatter.formatShortFileSize(requireContext(), size).toUpperCase();
            // The decoded pattern receives the label as argument 0 and the formatted size as
            // argument 1.
            CharSequence formatted = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requireContext().getString(R.string.delete_text), fileSize);
            deleteButton.setText(formatted);
        }
    }

    public BaseCleanFragment(String cleanType, int cleanTypeIndex) {
        this.cleanType = cleanType;
        this.cleanTypeIndex = cleanTypeIndex;
    }

    @Override
    public void initViews() {
        // Registration here is balanced by the unregister call in onDestroy. The event handlers
        // below only fire in between.
        showLoading();
        EventBus.getDefault().register(this);
        selectAll.setOnClickListener(this::onSelectAllClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean_up;
    }

    public abstract void initData();

    public void saveFilesInBackground(String savePath) {
        TaskRunner.execute(() -> saveFiles(savePath));
    }

    public void deleteFilesInBackground() {
        TaskRunner.execute(this::deleteFiles);
    }

    /**
     * Wired by the generated binding to both the save and delete views and told apart by id. Each
     * dialog is non-cancelable, so it closes only through one of its actions.
     */
    @OnClick
    public void onBottomClick(View view) {
        int id = view.getId();
        BaseDialogFragment<DialogParams> dialogFragment;
        if (id == R.id.save_to) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String savePath;
            // The first two type strings share one save folder and the third gets another.
            // savePath is captured by the dialog listener and passed on to onSaveConfirmed.
            if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                savePath = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                savePath = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + cleanType);
            }
            DialogBuilder builder = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setIcon(R.mipmap.ic_launcher);
            DialogContent content = DialogContent.create();
            content.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), savePath));
            builder.setContent(content);
            builder.setCancelable(false);
            builder.setListener(action -> onSaveConfirmed(savePath, action));
            dialogFragment = builder.build();
            dialogFragment.show(requireFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.delete_button) {
            DialogBuilder builder = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setIcon(R.mipmap.ic_launcher);
            DialogContent content = DialogContent.create();
            content.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setContent(content);
            // The red positive-button style marks the destructive choice.
            builder.setStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
            builder.setCancelable(false);
            builder.setListener(this::onDeleteConfirmed);
            dialogFragment = builder.build();
            dialogFragment.show(requireFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first and asks TaskRunner to cancel queued work, before the base teardown.
        EventBus.getDefault().unregister(this);
        TaskRunner.cancelAll();
        super.onDestroy();
    }

    /**
     * Moves the summing loop off the main thread; the label changes once computeSelectedSize posts
     * its total.
     */
    public final void refreshSelectedSize() {
        TaskRunner.execute(this::computeSelectedSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemSelectChanged(TaggedPair taggedPair) {
        final int code = taggedPair.getCode();
        if (code == 6003 && getUserVisibleHint()) {
            if (!selectAll.isChecked()) {
                refreshSelectedSize();
            }

            boolean hasSelectedItem = false;
            for (CleanUpUiModel cleanUpModel : cleanUpModels) {
                if (cleanUpModel.isSelected()) {
                    hasSelectedItem = true;
                    break;
                }
            }

            boolean hasUnselectedItem = false;
            for (CleanUpUiModel cleanUpModel : cleanUpModels) {
                if (!cleanUpModel.isSelected()) {
                    hasUnselectedItem = true;
                    break;
                }
            }

            deleteButton.setEnabled(hasSelectedItem);
            saveTo.setEnabled(hasSelectedItem);
            saveTo.setTextColor(hasSelectedItem ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.font_disable));
            selectAll.setChecked(!hasUnselectedItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(TaggedPair<Integer, Long> taggedPair) {
        final int code = taggedPair.getCode();
        if (code == 7002 && getUserVisibleHint()) {
            hideLoading();
            final Iterator<CleanUpUiModel> iterator = cleanUpModels.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    iterator.remove();
                }
            }

            adapter.setItems(cleanUpModels);
            if (cleanUpModels.isEmpty()) {
                // Posted so the empty state is applied after the adapter refresh has been queued.
                fileList.post(this::showEmptyState);
            }

            final Pair<Integer, Long> result = taggedPair.getPair();
            // The pair's first value is the deleted-file count; zero or a negative number gets the
            // other message.
            int deletedFiles = result.first;
            if (deletedFiles <= 0) {
                Toast.makeText(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(requireContext(), deletedFiles + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
            }

            boolean hasSelectedItem = false;
            boolean hasUnselectedItem = false;

            for (CleanUpUiModel cleanUpModel : cleanUpModels) {
                if (cleanUpModel.isSelected()) {
                    hasSelectedItem = true;
                    break;
                }
            }

            for (CleanUpUiModel cleanUpModel : cleanUpModels) {
                if (!cleanUpModel.isSelected()) {
                    hasUnselectedItem = true;
                    break;
                }
            }

            deleteButton.setEnabled(hasSelectedItem);
            // Remaining items are normally all unselected, which resets the label to the bare text
            // without a size.
            if (!hasSelectedItem) {
                deleteButton.setText(requireContext().getString(R.string.delete_text));
            }
            saveTo.setEnabled(hasSelectedItem);
            saveTo.setTextColor(hasSelectedItem ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.font_disable));
            selectAll.setChecked(!hasUnselectedItem);

            // Subclasses get the raw pair only after the list and controls are updated.
            onDeleteResult(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemCopied(TaggedPair taggedPair) {
        final int code = taggedPair.getCode();
        if (code == 7001 && getUserVisibleHint()) {
            final Pair<String, Integer> result = taggedPair.getPair();
            final String savePath = result.first;
            final int copiedFiles = result.second;
            hideLoading();
            Toast.makeText(requireContext(), copiedFiles + StringDecoder.decode(new byte[]{}, new byte[]{}) + savePath + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base setup, so subclasses can fill the list and adapter from here.
        initData();
    }
}
