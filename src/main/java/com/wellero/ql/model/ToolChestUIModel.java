/*
 * Builds and holds the cards of a four-item tool chest. Each ToolChestUIModel carries an index,
 * title and button strings, an icon id, a ClickType, a click handler and paired normal and
 * resolved colour strings; initData in the companion creates four filled cards and derives each
 * card's resolved flag from one progress value. Card clicks do not act locally: each handler posts
 * a TaggedPair with tag 9001 and a (ClickType, position) pair on the default EventBus. Every
 * String setter and the listener setter run Intrinsics.checkNotNullParameter, so null arguments
 * throw, while the ClickType setter accepts null.
 */
package com.wellero.ql.model;

import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;

import com.cqsqx.ql.R;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;
import app.pair.TaggedPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * 百宝箱
 */
public final class ToolChestUIModel {

    /**
     * Companion-style singleton; callers reach the factory as
     * ToolChestUIModel.Companion.initData(context), since the outer class has no static factory of
     * its own.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * 步骤标题
     */
    private String stepTitle = "";
    /**
     * Card position; initData sets 0 to 3 and compares it with the progress value to decide
     * isResolve.
     */
    private int index;
    /**
     * 内容标题
     */
    private String contentTitle = "";
    /**
     * Label for the card's button; like the other string fields it starts empty and its setter
     * refuses null.
     */
    private String btnTxt = "";
    /**
     * Each colour field has a Resolve twin (btnColor/btnResolveColor, textColor/textResolveColor,
     * strokeColor/strokeResolveColor); initData fills both, and this model stores them without
     * choosing one by isResolve.
     */
    private String btnColor = "";
    private String textColor = "";
    private String textResolveColor = "";
    private String btnResolveColor = "";
    private String strokeColor = "";
    private String strokeResolveColor = "";
    /**
     * Android drawable resource id, 0 until setIcon is called; initData passes a mipmap id.
     */
    private int icon;
    /**
     * True when the card's index is below the progress value read in initData.
     */
    private boolean isResolve;
    /**
     * Null until setClickType is called; that setter, unlike the string setters, does not check
     * for null.
     */
    private ToolUIModel.ClickType clickType;
    /**
     * Default handler only checks that the view is non-null and returns Unit, so a card whose
     * listener is never replaced does nothing on click.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClickListener = new Function2<View, Integer, Unit>() {
        public Unit invoke(View view, Integer num) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return Unit.INSTANCE;
        }
    };

    public final String getBtnColor() {
        return this.btnColor;
    }

    public final String getBtnResolveColor() {
        return this.btnResolveColor;
    }

    public final String getBtnTxt() {
        return this.btnTxt;
    }

    public final ToolUIModel.ClickType getClickType() {
        return this.clickType;
    }

    public final String getContentTitle() {
        return this.contentTitle;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * The field is declared with wildcards but returned as the exact Function2 type; generics are
     * erased, so this cast does no runtime check.
     */
    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        return (Function2<View, Integer, Unit>) this.onItemClickListener;
    }

    public final String getStepTitle() {
        return this.stepTitle;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final String getStrokeResolveColor() {
        return this.strokeResolveColor;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTextResolveColor() {
        return this.textResolveColor;
    }

    public final boolean isResolve() {
        return this.isResolve;
    }

    public final void setBtnColor(String btnColor) {
        Intrinsics.checkNotNullParameter(btnColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnColor = btnColor;
    }

    public final void setBtnResolveColor(String btnResolveColor) {
        Intrinsics.checkNotNullParameter(btnResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnResolveColor = btnResolveColor;
    }

    public final void setBtnTxt(String btnTxt) {
        Intrinsics.checkNotNullParameter(btnTxt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnTxt = btnTxt;
    }

    /**
     * Accepts null, in which case getClickType returns null.
     */
    public final void setClickType(ToolUIModel.ClickType clickType) {
        this.clickType = clickType;
    }

    public final void setContentTitle(String contentTitle) {
        Intrinsics.checkNotNullParameter(contentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.contentTitle = contentTitle;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Replaces the no-op default; a null listener throws here, so the getter never returns null.
     */
    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.onItemClickListener = onItemClickListener;
    }

    public final void setResolve(boolean isResolve) {
        this.isResolve = isResolve;
    }

    public final void setStepTitle(String stepTitle) {
        Intrinsics.checkNotNullParameter(stepTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stepTitle = stepTitle;
    }

    public final void setStrokeColor(String strokeColor) {
        Intrinsics.checkNotNullParameter(strokeColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strokeColor = strokeColor;
    }

    public final void setStrokeResolveColor(String strokeResolveColor) {
        Intrinsics.checkNotNullParameter(strokeResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strokeResolveColor = strokeResolveColor;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.textColor = textColor;
    }

    public final void setTextResolveColor(String textResolveColor) {
        Intrinsics.checkNotNullParameter(textResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.textResolveColor = textResolveColor;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new list of four cards on each call, in the fixed order clean, QQ, KS, WeChat
         * with indexes 0 to 3. It reads an Integer progress through ActivityTracker.getValue with
         * 0 as the default and marks every card whose index is below it as resolved.
         */
        public final List<ToolChestUIModel> initData(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The third argument is the default 0; the result comes back as an Object, so the code
            // below must cast and unbox it.
            Object value = ActivityTracker.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            // If the lookup returns null, no list is built and the method throws
            // NullPointerException at the end instead.
            if (value != null) {
                // Items whose index is below the stored progress count as resolved
                int progress = ((Integer) value).intValue();
                // Worked example: progress 2 resolves indexes 0 and 1 and leaves 2 and 3
                // unresolved; progress 0 resolves none; any value of 4 or above resolves all four.
                // A non-Integer value fails the cast above with ClassCastException.
                ArrayList models = new ArrayList();
                // First card: clean, index 0, with the rubbish icon; every card is filled by the
                // same sequence of setters.
                ToolChestUIModel cleanModel = new ToolChestUIModel();
                cleanModel.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setIndex(0);
                cleanModel.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cleanModel.setIcon(R.mipmap.tools_rubbish);
                // Evaluated once here; a later change to the progress value does not update this
                // model until initData is called again.
                cleanModel.setResolve(cleanModel.getIndex() < progress);
                cleanModel.setClickType(ToolUIModel.ClickType.CLEAN);
                // Clicks post to the default EventBus instead of acting directly, so whichever
                // subscriber handles tag 9001 decides what the CLEAN card does.
                cleanModel.setOnItemClickListener(new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The pair's first element is the card's ClickType and the second is the
                        // Integer passed in as position, forwarded unchanged, null included.
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.CLEAN, num)));
                        return Unit.INSTANCE;
                    }
                });
                // Add order matches the indexes 0 to 3, so a card's list position equals its
                // getIndex value.
                models.add(cleanModel);
                // Second card: QQ, index 1, resolved once progress is at least 2.
                ToolChestUIModel qqModel = new ToolChestUIModel();
                qqModel.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setIndex(1);
                qqModel.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                qqModel.setIcon(R.mipmap.ic_tool_qq);
                qqModel.setResolve(qqModel.getIndex() < progress);
                qqModel.setClickType(ToolUIModel.ClickType.QQ);
                qqModel.setOnItemClickListener(new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same tag 9001 as the other cards; only the ClickType in the pair tells
                        // subscribers which card was clicked.
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.QQ, num)));
                        return Unit.INSTANCE;
                    }
                });
                models.add(qqModel);
                // Third card: KS, index 2, resolved once progress is at least 3.
                ToolChestUIModel ksModel = new ToolChestUIModel();
                ksModel.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setIndex(2);
                ksModel.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ksModel.setIcon(R.mipmap.main_item_ks);
                ksModel.setResolve(ksModel.getIndex() < progress);
                ksModel.setClickType(ToolUIModel.ClickType.KS);
                ksModel.setOnItemClickListener(new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.KS, num)));
                        return Unit.INSTANCE;
                    }
                });
                models.add(ksModel);
                // Fourth card: WeChat, index 3, resolved only when progress is 4 or more.
                ToolChestUIModel wechatModel = new ToolChestUIModel();
                wechatModel.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setIndex(3);
                wechatModel.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                wechatModel.setIcon(R.mipmap.ic_tool_wechat);
                wechatModel.setResolve(wechatModel.getIndex() < progress);
                wechatModel.setClickType(ToolUIModel.ClickType.WECHAT);
                wechatModel.setOnItemClickListener(new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.WECHAT, num)));
                        return Unit.INSTANCE;
                    }
                });
                models.add(wechatModel);
                // Raw ArrayList returned as List<ToolChestUIModel>; callers get a fresh mutable
                // list of new models each time.
                return models;
            }
            // Reached only when the progress lookup returned null.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
