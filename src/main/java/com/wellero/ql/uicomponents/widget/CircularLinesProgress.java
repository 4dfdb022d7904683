/*
 * Draws a ring of short radial strokes as a progress indicator, colouring the first share of them
 * with a second paint. onMeasure fixes a square size and derives the centre and the two radii.
 * setCurrentProgress turns a 0 to 100 value into a count of active lines and asks for a redraw.
 * onDraw then walks the lines, drawing each one to the left of the centre and rotating the canvas
 * between them. Active lines get a random length each time they are drawn, so they change from
 * frame to frame while the rest keep a fixed length.
 */
package com.wellero.ql.uicomponents.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.secondsspeed.uicomponents.R;

import java.util.Random;

public class
CircularLinesProgress extends View {

    public int lineCount = 90;
    public int strokeWidth = 5;
    public double progress;
    /**
     * This runs during construction while progress is still 0, so the value stays 0 until
     * setCurrentProgress is called.
     */
    public double activeLineCount = this.calculateActiveLineCount();
    public Paint linePaint;
    public Paint changedLinePaint;
    public Random random = new Random();
    public float centerX;
    public float centerY;
    public double innerRadius;
    public double radius;

    public CircularLinesProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularLinesProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.linePaint = new Paint();
        this.linePaint.setDither(true);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(ContextCompat.getColor(context, R.color.framework_ui_progress_color));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth((float)this.strokeWidth);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.changedLinePaint = new Paint();
        this.changedLinePaint.setDither(true);
        this.changedLinePaint.setAntiAlias(true);
        this.changedLinePaint.setColor(ContextCompat.getColor(context, R.color.framework_ui_progress_changed_color));
        this.changedLinePaint.setStyle(Paint.Style.STROKE);
        this.changedLinePaint.setStrokeWidth((float)this.strokeWidth);
        this.changedLinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.changedLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Scales progress from a 0 to 100 range to a line count. With 90 lines, progress 50 gives 45.0
     * and progress 33 gives 29.7; the 29.7 lights indices 0 to 29, because onDraw compares each
     * index against the unrounded value.
     */
    public final double calculateActiveLineCount() {
        double currentProgress = this.progress;
        double maxProgress = (double)100;
        double fraction = currentProgress / maxProgress;
        double lines = (double)this.lineCount;
        return fraction * lines;
    }

    /**
     * nextInt(bound) already yields 0 to bound-1, so the remainder by bound+1 leaves the value
     * unchanged.
     */
    public final int randomInt(int bound) {
        return this.random.nextInt(bound) % (bound + 1);
    }

    private double getRandomLineLength() {
        // 10 minus a value from 0 to 19 gives an offset of -9 to 10 pixels, which is added to the
        // base length.
        int variableLength = 10 - this.randomInt(20);
        double lineLength = this.getLineLength();
        double length = (double)variableLength;
        return lineLength + length;
    }

    /**
     * Half the ring's width, truncated to an int first. For a 200-pixel view, radius 100 and inner
     * radius 71 give 29, so the length is 14.5.
     */
    public double getLineLength() {
        return Math.abs((int)(this.radius-this.innerRadius)) * 0.5;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reapplied on every draw so that a change to the public strokeWidth field takes effect
        // without rebuilding the paints.
        this.linePaint.setStrokeWidth((float)this.strokeWidth);
        this.changedLinePaint.setStrokeWidth((float)this.strokeWidth);
        // The loop piles up rotations on the canvas, and the restore at the end undoes them all.
        canvas.save();

        int index = 0;
        for(int count = this.lineCount; index < count; ++index) {
            double lineIndex = (double)index;
            double activeLines = this.activeLineCount;
            double centerXValue = (double)this.centerX;
            float startX;
            float startY;
            float endX;
            float endY;
            Paint paint;
            if(lineIndex < activeLines) {
                // Each stroke lies on the horizontal line through the centre. In the 200-pixel
                // example it runs from x 29 (centre minus inner radius) to x 14.5 (centre minus
                // radius plus 14.5). Active lines shift that end by the random -9 to 10.
                startX = (float)(centerXValue - this.innerRadius);
                startY = this.centerY;
                endX = (float)(centerXValue - this.radius + this.getRandomLineLength());
                endY = this.centerY;
                paint = this.changedLinePaint;
            } else {
                startX = (float)(centerXValue - this.innerRadius);
                startY = this.centerY;
                endX = (float)(centerXValue - this.radius + this.getLineLength());
                endY = this.centerY;
                paint = this.linePaint;
            }

            // Ninety lines times 4 degrees make exactly one turn, so the ring closes only while
            // lineCount times the rotation step equals 360.
            canvas.drawLine(startX, startY, endX, endY, paint);
            // Each following line is drawn 4 degrees further around the centre.
            canvas.rotate(4.0F, this.centerX, this.centerY);
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure spec mode is ignored. The smaller of the two offered sizes becomes both
        // width and height, which keeps the ring circular.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        this.setMeasuredDimension(size, size);
        // Shifting right by one halves the size, so the centre and the outer radius sit at half
        // the side. The inner radius is 71 percent of that.
        this.centerX = (float)(size >> 1);
        this.centerY = (float)(size >> 1);
        this.radius = (double)this.centerX;
        this.innerRadius = this.radius * 0.71;
    }

    public void setCurrentProgress(int progress) {
        this.progress = (double)progress;
        this.activeLineCount = this.calculateActiveLineCount();
        // postInvalidate queues the redraw on the UI thread, so the progress can be set from a
        // worker thread.
        this.postInvalidate();
    }
}
