/*
 * A button that passes its press and enabled changes to a QMUI alpha helper, which can change the
 * view's alpha in those states. The helper is created on first use. The two setters choose which
 * of the two states alter alpha.
 */
package com.wellero.ql.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.qmuiteam.qmui.alpha.QMUIAlphaViewHelper;

public class AlphaButton extends AppCompatButton {

    public QMUIAlphaViewHelper alphaViewHelper;

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Because the helper is created lazily, setPressed, setEnabled and both setters work whichever
     * of them runs first. All of them share the one helper.
     */
    private QMUIAlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            alphaViewHelper = new QMUIAlphaViewHelper(this);
        }
        return alphaViewHelper;
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }


    @Override
    public void setPressed(boolean pressed) {
        // The view's own state is updated before the helper is told, so the helper reacts to the
        // state already applied.
        super.setPressed(pressed);

        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }
}
