/*
 * Keeps one GradientDrawable as the view's background and updates it in place. The colours and
 * orientation are set once in init. The corner radius follows the height in onSizeChanged. The two
 * stroke setters reapply the stroke. Because init runs after super, any background set in XML is
 * replaced.
 */
package com.wellero.ql.views.linear;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cqsqx.ql.R;

/**
 * A text view on a rounded (pill-shaped) gradient background with an optional stroke.
 */
public class GradientTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeColor;
    private int strokeWidth;

    public GradientTextView(Context context) {
        super(context);
        init(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        background.setColors(new int[]{ContextCompat.getColor(context, R.color.main_color),
                ContextCompat.getColor(context, R.color.btn_blue)});
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height gives fully round ends. For example, a height of 40 px gives a radius of
        // 20 px, and the radius is recomputed whenever the size changes.
        background.setCornerRadius(h / 2f);
    }

    /**
     * Both setters reapply the stored width and colour, so the call order doesn't matter. The
     * width starts at 0, though, so setting a colour alone draws no visible stroke.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
    }

    /**
     * setStroke takes the width in pixels, so callers must convert from dp themselves.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        background.setStroke(strokeWidth, strokeColor);
    }
}
