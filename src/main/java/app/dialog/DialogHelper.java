/*
 * Builds two kinds of non-cancelable confirmation dialogs with the red positive-button style. One
 * takes a ready title and DialogContent and uses decoded button texts; the other is built entirely
 * from string resources. Both wrap the caller's listener. When that listener is null, a default
 * handler finishes the activity on NEGATIVE and ignores other actions, and the resource variant
 * also posts an event first. Despite the names, the methods only build the fragment; showing it is
 * left to the caller.
 */
package app.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import androidx.core.util.Pair;

import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.DialogContent;
import shared.widget.dialog.builder.options.DialogStyle;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

/**
 * 对话框辅助类，用于统一创建各类对话框
 */
public class DialogHelper {

    /**
     * 创建确认对话框
     *
     * @param activity       Activity 实例
     * @param title          对话框标题文本
     * @param detailMessage  对话框描述文本
     * @param actionCallback 对话框事件回调（为 null 时点击取消退出 Activity）
     * @return 创建的 DialogFragment 实例
     */
    public static DynamicDialogFragment showConfirmDialog(
            Activity activity,
            String title,
            DialogContent detailMessage,
            DialogBuilder.OnActionListener actionCallback
    ) {
        DialogBuilder builder = DialogBuilder.create(title);
        builder.setContent(detailMessage);
        builder.setStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCancelable(false);

        // The lambda captures activity, so the activity stays referenced for as long as the dialog
        // keeps this listener.
        builder.setListener(action -> {
            if (actionCallback != null) {
                // A non-null callback receives every action, so the default NEGATIVE handling
                // below applies only when none is given.
                actionCallback.invoke(action);
            } else {
                // 默认行为：若未定义回调，点击取消时关闭 Activity
                switch (action) {
                    case NEGATIVE:
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        return builder.build();
    }

    /**
     * 创建带资源文本的对话框
     *
     * @param activity         Activity 实例
     * @param titleResId       标题字符串资源 ID
     * @param messageResId     描述字符串资源 ID
     * @param confirmTextResId 确认按钮文本资源 ID
     * @param cancelTextResId  取消按钮文本资源 ID
     * @param actionCallback   对话框事件回调（为 null 时点击取消发送事件并退出）
     * @return 创建的 DialogFragment 实例
     */
    public static DynamicDialogFragment showResourceDialog(
            Activity activity,
            int titleResId,
            int messageResId,
            int confirmTextResId,
            int cancelTextResId,
            DialogBuilder.OnActionListener actionCallback
    ) {
        // Every resource ID is resolved through activity.getString while building, so an unknown
        // ID throws before any dialog exists.
        DialogBuilder builder = DialogBuilder.create(activity.getString(titleResId));
        DialogContent message = DialogContent.create();
        message.setText(activity.getString(messageResId));
        builder.setContent(message);
        builder.setStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.setPositiveText(activity.getString(confirmTextResId));
        builder.setNegativeText(activity.getString(cancelTextResId));
        builder.setCancelable(false);

        builder.setListener(action -> {
            if (actionCallback != null) {
                actionCallback.invoke(action);
            } else {
                // 默认行为：取消则发送事件并关闭界面
                switch (action) {
                    case NEGATIVE:
                        // Only this default path posts the event; a non-null actionCallback
                        // replaces it entirely, including the finish.
                        EventBus.getDefault().post(new TaggedPair<>(1051, new Pair<>(1, 1)));
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        return builder.build();
    }
}
