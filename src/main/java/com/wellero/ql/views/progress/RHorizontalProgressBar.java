/*
 * Draws four equal segments with rounded ends across the padded width, separated by 4 dp gaps.
 * Filled segments use main_color and the others use font_disable. setCurIndex clamps its argument
 * and requests a redraw. onMeasure offers a default content height of 8 dp. onDraw recomputes
 * every segment from the current size on each pass.
 */
package com.wellero.ql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cqsqx.ql.R;

/**
 * A horizontal bar of four rounded segments; the segments up to the current index are filled
 * (index -1 fills none).
 */
public class RHorizontalProgressBar extends View {

    private static final int SEGMENT_COUNT = 4;
    private static final int GAP_DP = 4;
    private static final int DEFAULT_HEIGHT_DP = 8;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segment = new RectF();
    private final float density;
    /**
     * Starts at -1, so a new bar shows every segment unfilled until setCurIndex is called.
     */
    private int curIndex = -1;

    public RHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        activePaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.font_disable));
    }

    public void setCurIndex(int index) {
        // Out-of-range values are clamped rather than rejected. For example, 7 becomes 3 (all
        // filled), and -5 becomes -1 (none filled).
        curIndex = Math.max(-1, Math.min(index, SEGMENT_COUNT - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the default when the height is unspecified, takes the smaller value
        // under an AT_MOST limit, and uses the exact size when one is given. For example, at
        // density 2.0 with no padding, the default is 16 px.
        int height = resolveSize(Math.round(DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = GAP_DP * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The three gaps are subtracted before dividing. For example, a 300 px width with no
        // padding at density 2.0 gives 8 px gaps and (300 − 24) / 4 = 69 px per segment.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (SEGMENT_COUNT - 1)) / SEGMENT_COUNT;
        // A radius of half the drawn height makes each segment's ends fully round.
        float radius = (bottom - top) / 2f;
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            // Continuing the same example, the segments start at 0, 77, 154 and 231 px, and the
            // last one ends at 300.
            float start = left + i * (width + gap);
            segment.set(start, top, start + width, bottom);
            canvas.drawRoundRect(segment, radius, radius, i <= curIndex ? activePaint : inactivePaint);
        }
    }
}
