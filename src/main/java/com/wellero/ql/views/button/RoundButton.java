/*
 * An AlphaButton whose background is a QMUI rounded drawable, built from the same XML attributes
 * and style, with both alpha effects turned off. The stroke and background methods forward to that
 * drawable.
 */
package com.wellero.ql.views.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.cqsqx.ql.R;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class RoundButton extends AlphaButton {

    public QMUIRoundButtonDrawable roundDrawable;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ButtonStyle);
        // initAttributes runs in the only constructor, so roundDrawable is set before any method
        // below can use it.
        initAttributes(context, attrs, R.attr.ButtonStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.roundDrawable = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Swaps in the drawable while keeping the padding the view already had.
        QMUIViewHelper.setBackgroundKeepingPadding(this, this.roundDrawable);
        setChangeAlphaWhenDisable(false);
        setChangeAlphaWhenPress(false);
    }

    public int getStrokeWidth() {
        return roundDrawable.getStrokeWidth();
    }

    public void setStrokeColors(ColorStateList strokeColors) {
        roundDrawable.setStrokeColors(strokeColors);
    }

    /**
     * Overridden to recolour the rounded drawable instead of replacing the background, so the
     * rounded shape and stroke stay.
     */
    @Override
    public void setBackgroundColor(int color) {
        roundDrawable.setBgData(ColorStateList.valueOf(color));
    }

    public void setBgData(ColorStateList colors) {
        roundDrawable.setBgData(colors);
    }
}
