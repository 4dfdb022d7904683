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

    public static final Companion Companion = new Companion(null);

    /**
     * 步骤标题
     */
    private String stepTitle = "";
    private int index;
    /**
     * 内容标题
     */
    private String contentTitle = "";
    private String btnTxt = "";
    private String btnColor = "";
    private String textColor = "";
    private String textResolveColor = "";
    private String btnResolveColor = "";
    private String strokeColor = "";
    private String strokeResolveColor = "";
    private int icon;
    private boolean isResolve;
    private ToolUIModel.ClickType clickType;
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

        public final List<ToolChestUIModel> initData(Context context) {
            Object value;
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            value = ActivityTracker.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            if (value != null) {
                // Items whose index is below the stored progress count as resolved
                int intValue = ((Integer) value).intValue();
                ArrayList arrayList = new ArrayList();
                ToolChestUIModel cleanModel = new ToolChestUIModel();
                String cleanStepTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setStepTitle(cleanStepTitle);
                cleanModel.setIndex(0);
                String cleanContentTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setContentTitle(cleanContentTitle);
                String cleanBtnTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setBtnTxt(cleanBtnTxt);
                String cleanTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setTextColor(cleanTextColor);
                String cleanTextResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setTextResolveColor(cleanTextResolveColor);
                String cleanBtnColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setBtnColor(cleanBtnColor);
                String cleanBtnResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setBtnResolveColor(cleanBtnResolveColor);
                String cleanStrokeColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setStrokeColor(cleanStrokeColor);
                String cleanStrokeResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                cleanModel.setStrokeResolveColor(cleanStrokeResolveColor);
                cleanModel.setIcon(R.mipmap.tools_rubbish);
                cleanModel.setResolve(cleanModel.getIndex() < intValue);
                cleanModel.setClickType(ToolUIModel.ClickType.CLEAN);
                Function2<View, Integer, Unit> cleanClickListener = new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.CLEAN, num)));
                        return Unit.INSTANCE;
                    }
                };
                cleanModel.setOnItemClickListener(cleanClickListener);
                arrayList.add(cleanModel);
                ToolChestUIModel qqModel = new ToolChestUIModel();
                String qqStepTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setStepTitle(qqStepTitle);
                qqModel.setIndex(1);
                String qqContentTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setContentTitle(qqContentTitle);
                String qqBtnTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setBtnTxt(qqBtnTxt);
                String qqTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setTextColor(qqTextColor);
                String qqTextResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setTextResolveColor(qqTextResolveColor);
                String qqBtnColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setBtnColor(qqBtnColor);
                String qqBtnResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setBtnResolveColor(qqBtnResolveColor);
                String qqStrokeColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setStrokeColor(qqStrokeColor);
                String qqStrokeResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                qqModel.setStrokeResolveColor(qqStrokeResolveColor);
                qqModel.setIcon(R.mipmap.ic_tool_qq);
                qqModel.setResolve(qqModel.getIndex() < intValue);
                qqModel.setClickType(ToolUIModel.ClickType.QQ);
                Function2<View, Integer, Unit> qqClickListener = new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.QQ, num)));
                        return Unit.INSTANCE;
                    }
                };
                qqModel.setOnItemClickListener(qqClickListener);
                arrayList.add(qqModel);
                ToolChestUIModel ksModel = new ToolChestUIModel();
                String ksStepTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setStepTitle(ksStepTitle);
                ksModel.setIndex(2);
                String ksContentTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setContentTitle(ksContentTitle);
                String ksBtnTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setBtnTxt(ksBtnTxt);
                String ksTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setTextColor(ksTextColor);
                String ksTextResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setTextResolveColor(ksTextResolveColor);
                String ksBtnColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setBtnColor(ksBtnColor);
                String ksBtnResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setBtnResolveColor(ksBtnResolveColor);
                String ksStrokeColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setStrokeColor(ksStrokeColor);
                String ksStrokeResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                ksModel.setStrokeResolveColor(ksStrokeResolveColor);
                ksModel.setIcon(R.mipmap.main_item_ks);
                ksModel.setResolve(ksModel.getIndex() < intValue);
                ksModel.setClickType(ToolUIModel.ClickType.KS);
                Function2<View, Integer, Unit> ksClickListener = new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.KS, num)));
                        return Unit.INSTANCE;
                    }
                };
                ksModel.setOnItemClickListener(ksClickListener);
                arrayList.add(ksModel);
                ToolChestUIModel wechatModel = new ToolChestUIModel();
                String wechatStepTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setStepTitle(wechatStepTitle);
                wechatModel.setIndex(3);
                String wechatContentTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setContentTitle(wechatContentTitle);
                String wechatBtnTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setBtnTxt(wechatBtnTxt);
                String wechatTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setTextColor(wechatTextColor);
                String wechatTextResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setTextResolveColor(wechatTextResolveColor);
                String wechatBtnColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setBtnColor(wechatBtnColor);
                String wechatBtnResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setBtnResolveColor(wechatBtnResolveColor);
                String wechatStrokeColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setStrokeColor(wechatStrokeColor);
                String wechatStrokeResolveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
                wechatModel.setStrokeResolveColor(wechatStrokeResolveColor);
                wechatModel.setIcon(R.mipmap.ic_tool_wechat);
                wechatModel.setResolve(wechatModel.getIndex() < intValue);
                wechatModel.setClickType(ToolUIModel.ClickType.WECHAT);
                Function2<View, Integer, Unit> wechatClickListener = new Function2<View, Integer, Unit>() {
                    public Unit invoke(View view, Integer num) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.getDefault().post(new TaggedPair<>(9001, new Pair<>(ToolUIModel.ClickType.WECHAT, num)));
                        return Unit.INSTANCE;
                    }
                };
                wechatModel.setOnItemClickListener(wechatClickListener);
                arrayList.add(wechatModel);
                return arrayList;
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
