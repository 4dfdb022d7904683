/*
 * Gives a ConstraintLayout a left-to-right gradient from main_color to btn_blue, with rounded
 * corners, built in code. Each constructor calls init after super, so a background set through XML
 * attributes is already in place by then.
 */
package com.wellero.ql.views.linear;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cqsqx.ql.R;

/**
 * A ConstraintLayout on a rounded gradient background (kept when the layout gives it a background of its own).
 */
public class GradientConstraintLayout extends ConstraintLayout {

    private static final int CORNER_DP = 8;

    public GradientConstraintLayout(Context context) {
        super(context);
        init(context);
    }

    public GradientConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradientConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // When a background already exists, the layout keeps it and builds no gradient.
        if (getBackground() != null) {
            return;
        }
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(context, R.color.main_color),
                        ContextCompat.getColor(context, R.color.btn_blue)});
        // The radius is converted from dp to pixels by multiplying by the screen density. For
        // example, at density 2.0 the radius is 8 × 2.0 = 16 px.
        gradient.setCornerRadius(CORNER_DP * context.getResources().getDisplayMetrics().density);
        setBackground(gradient);
    }
}
