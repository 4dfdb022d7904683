package app.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import j.j.i.d;

import m.e.a.a.b;
import m.e.a.a.e.e;
import m.e.a.a.f.c.a;

import app.StringDecoder;
import app.pair.TaggedPair;

import u.b.a.c;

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
            b detailMessage,
            a<m.e.a.a.e.c> actionCallback
    ) {
        m.e.a.a.a builder = m.e.a.a.a.c(title);
        builder.e(detailMessage);
        builder.h(e.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.i(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.f(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.j(false);

        builder.d(action -> {
            if (actionCallback != null) {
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

        return ((DynamicDialogFragment) builder.a());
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
            a<m.e.a.a.e.c> actionCallback
    ) {
        m.e.a.a.a builder = m.e.a.a.a.c(activity.getString(titleResId));
        b message = b.d();
        message.a(activity.getString(messageResId));
        builder.e(message);
        builder.h(e.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.i(activity.getString(confirmTextResId));
        builder.f(activity.getString(cancelTextResId));
        builder.j(false);

        builder.d(action -> {
            if (actionCallback != null) {
                actionCallback.invoke(action);
            } else {
                // 默认行为：取消则发送事件并关闭界面
                switch (action) {
                    case NEGATIVE:
                        c.c().k(new TaggedPair<>(1051, new d<>(1, 1)));
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        return ((DynamicDialogFragment) builder.a());
    }
}
