/*
 * Holds task flags for virus scanning, pictures and CPU cooling, and builds the list of tool
 * entries for a cleaning screen. setupDataSource combines the virus and CPU flags with speed and
 * notification-clean checks made against the Context. For each entry these decide which of two
 * status labels it shows and its boolean pending state. It then orders the entries by sort index.
 * Callers set the flags before calling setupDataSource, because the list reflects flag values only
 * at the moment it is built.
 */
package com.wellero.ql.model.viewmodel;

import android.content.Context;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;

import androidx.lifecycle.ViewModel;

import java.util.Comparator;
import java.util.List;

import app.clean.FeatureGate;
import app.cleaner.core.clean.speed.check.SpeedChecker;
import app.clean.core.StringDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CleanMoreViewModel extends ViewModel {
    /**
     * All three flags start true, so a new view model reports these tasks as pending until a
     * setter clears them.
     */
    private boolean todoVirus = true;
    private boolean todoPic = true;
    private boolean todoCpu = true;

    public final boolean getTodoCpu() {
        return this.todoCpu;
    }

    public final boolean getTodoPic() {
        return this.todoPic;
    }

    public final boolean getTodoVirus() {
        return this.todoVirus;
    }

    public final void setTodoCpu(boolean todoCpu) {
        this.todoCpu = todoCpu;
    }

    public final void setTodoPic(boolean todoPic) {
        this.todoPic = todoPic;
    }

    public final void setTodoVirus(boolean todoVirus) {
        this.todoVirus = todoVirus;
    }

    public final List<SecurityEntryItemUiModel> setupDataSource(Context context) {
        // A null context throws here, before any entry is built.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Eight entries are built in a fixed order. For the virus, notification-clean and CPU
        // entries, one condition picks both the label and the pending flag, so the two always
        // agree. Speed is pending only when SpeedChecker reports a need and FeatureGate says
        // speed-up is not done; for example, needed but already done gives false. TikTok is always
        // pending, and WeChat, rubbish and QQ never are.
        List list = CollectionsKt.mutableListOf(new SecurityEntryItemUiModel[]{new SecurityEntryItemUiModel(R.mipmap.main_item_virus, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoVirus ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.VIRUS_SCANNER, this.todoVirus, true), new SecurityEntryItemUiModel(R.mipmap.main_item_speed, StringDecoder.decode(new byte[]{}, new byte[]{}), SpeedChecker.needsSpeedUp(context) && !FeatureGate.isSpeedDone(context) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.PHONE_SPEED, SpeedChecker.needsSpeedUp(context) && !FeatureGate.isSpeedDone(context), true), new SecurityEntryItemUiModel(R.mipmap.main_item_noti, StringDecoder.decode(new byte[]{}, new byte[]{}), !FeatureGate.isNotificationCleanDone(context) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.NOTIFI_CLEAN, !FeatureGate.isNotificationCleanDone(context), false, 32, null), new SecurityEntryItemUiModel(R.mipmap.main_item_titok, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.TIKTOK_CLEAN, true, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.ic_tool_cooling, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoCpu ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.CPU_COOL, this.todoCpu, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.ic_tool_wechat, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.WX_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.ic_tool_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.RUBBISH_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.ic_tool_qq, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.QQ_CLEAN, false, false, 32, null)});
        // Skips sorting for lists of zero or one entry, although the list above always holds
        // eight.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new Comparator<SecurityEntryItemUiModel>() {
                @Override // java.util.Comparator
                public final int compare(SecurityEntryItemUiModel first, SecurityEntryItemUiModel second) {
                    // Orders by ascending getSortIndex. Kotlin's sortWith is stable, so entries
                    // with equal indices keep their construction order.
                    return ComparisonsKt.compareValues(first.getSortIndex(), second.getSortIndex());
                }
            });
        }
        // Returns the mutable list itself, not a copy.
        return list;
    }
}
