/*
 * A button that repeatedly grows a translucent circle from a centre point, clipped to a rounded
 * rectangle whose corner radii come from XML attributes. The constructor reads the attributes,
 * builds the paint and path, and schedules a first redraw. onMeasure picks the centre and maximum
 * radius once. onLayout sizes the bounds and rebuilds the clip path. Each onDraw paints the
 * circle, enlarges the radius by the speed or wraps it to 0, and schedules the next frame after
 * the delay, forming a self-sustaining loop.
 */
package com.wellero.ql.views.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public final class DiffusionButton extends AppCompatButton {

    /**
     * Decoded once when the class loads, then parsed by Color.parseColor as the fallback diffusion
     * colour when the attribute is absent.
     */
    public static final String defaultColorString = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 marks centerX and centerY as not yet chosen. onMeasure sets them once, and onDraw draws
     * nothing while they remain -1.
     */
    public int centerX;

    public int centerY;

    public int maxRadius;

    /**
     * Radius of the circle for the next frame. It grows by diffusionSpeed per frame and resets to
     * 0 once it reaches maxRadius.
     */
    public int currentRadius;

    /**
     * Corner radii in pixels, passed to the clip path as an x and a y value per corner.
     */
    public int topRightRadiusX;

    public int topRightRadiusY;

    public int topLeftRadiusX;

    public int topLeftRadiusY;

    public int bottomLeftRadiusX;

    public int bottomLeftRadiusY;

    public int bottomRightRadiusX;

    public int bottomRightRadiusY;

    /**
     * Milliseconds between animation frames; 10 asks for a redraw about every 10 ms.
     */
    public int delay;

    public Paint diffusionPaint;

    public Path clipPath;
    public RectF bounds;

    public int diffusionSpeed;

    public int diffusionColor;

    public DiffusionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public DiffusionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.centerX = -1;
        this.centerY = -1;
        this.delay = 10;

        this.readAttributes(context, attrs);
        this.initDrawing();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Every corner falls back to edgeRadius, which itself defaults to 25 pixels. One attribute
        // therefore rounds all corners, and the per-corner attributes override single values. The
        // TypedArray is recycled once all values are read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.wellero.ql.R.styleable.CoreDiffusionButton, 0, 0);

        this.diffusionSpeed = a.getInt(R.styleable.CoreDiffusionButton_diffusionSpeed, 5);
        this.diffusionColor = a.getColor(R.styleable.CoreDiffusionButton_diffusionColor, Color.parseColor(defaultColorString));

        int radius = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeRadius, 25);
        this.topLeftRadiusX = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeLeftTopX, radius);

        this.topLeftRadiusY = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeLeftTopY, radius);

        this.bottomLeftRadiusX = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeLeftBottomX, radius);

        this.bottomLeftRadiusY = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeLeftBottomY, radius);

        this.topRightRadiusX = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeRightTopX, radius);

        this.topRightRadiusY = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeRightTopY, radius);

        this.bottomRightRadiusX = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeRightBottomX, radius);

        this.bottomRightRadiusY = a.getDimensionPixelSize(R.styleable.CoreDiffusionButton_edgeRightBottomY, radius);
        a.recycle();

    }

    /**
     * Creates the paint, bounds and path that the other methods null-check, then schedules the
     * first redraw.
     */
    public final void initDrawing() {
        this.bounds = new RectF();
        this.diffusionPaint = new Paint();

        Paint paint = this.diffusionPaint;
        if (paint != null) {
            paint.setColor(this.diffusionColor);
        }

        paint = this.diffusionPaint;
        if (paint != null) {
            paint.setFilterBitmap(true);
        }

        paint = this.diffusionPaint;
        if (paint != null) {
            paint.setAntiAlias(true);
        }

        paint = this.diffusionPaint;
        if (paint != null) {
            // Paint.setColor also sets alpha, so this call must come after it to leave the fill at
            // 50 out of 255.
            paint.setAlpha(50);
        }

        this.clipPath = new Path();
        this.postInvalidateDelayed((long)this.delay);
    }

    /**
     * Because setColor replaces the alpha, a colour set here draws at its own alpha rather than
     * the 50 chosen in initDrawing.
     */
    public final void setDiffusionColor(int diffusionColor) {
        this.diffusionColor = diffusionColor;
        Paint paint = this.diffusionPaint;
        if (paint != null) {
            paint.setColor(diffusionColor);
        }

    }

    /**
     * Takes effect on the next frame, since onDraw adds this value to the radius each time.
     */
    public final void setDiffusionSpeed(int diffusionSpeed) {
        this.diffusionSpeed = diffusionSpeed;
    }

    /**
     * Rebuilds the clip outline from bounds. The radius array follows addRoundRect's order of
     * top-left, top-right, bottom-right and bottom-left, each given as an x then a y value.
     */
    public final void updatePath() {
        Path path = this.clipPath;
        if (path != null) {
            path.reset();
        }

        RectF rect = this.bounds;
        if (rect != null) {
            path = this.clipPath;
            if (path != null) {
                path.addRoundRect(rect, new float[]{(float)
                        this.topLeftRadiusX, (float)this.topLeftRadiusY, (float)this.topRightRadiusX,
                        (float)this.topRightRadiusY, (float)this.bottomRightRadiusX, (float)this.bottomRightRadiusY,
                        (float)this.bottomLeftRadiusX, (float)this.bottomLeftRadiusY}, Path.Direction.CCW);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No circle is drawn and no next frame is scheduled until onMeasure has set the centre.
        if ((this.centerX != -1) && (this.centerY != -1)) {
            Path path = this.clipPath;
            if (path != null) {
                // The clip is applied after the button itself is drawn, so only the circle is
                // confined to the rounded outline.
                canvas.clipPath(path);
            }

            Paint paint = this.diffusionPaint;
            if (paint != null) {
                canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.currentRadius, paint);
            }

            // Grow the circle until it reaches the maximum radius, then start over.
            this.currentRadius = this.currentRadius < this.maxRadius ? this.currentRadius + this.diffusionSpeed : 0;
            // Scheduling from inside onDraw keeps the animation going for as long as the view is
            // drawn. With speed 5 and maxRadius 100, the drawn radius goes 0, 5, up to 100, then
            // back to 0.
            this.postInvalidateDelayed((long)this.delay);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds span the full measured size in the view's own coordinates, and the clip path is
        // rebuilt on every layout.
        super.onLayout(changed, left, top, right, bottom);
        RectF rect = this.bounds;
        if (rect != null) {
            rect.left = 0.0F;
        }

        rect = this.bounds;
        if (rect != null) {
            rect.top = 0.0F;
        }

        rect = this.bounds;
        if (rect != null) {
            rect.right = (float)this.getMeasuredWidth();
        }

        rect = this.bounds;
        if (rect != null) {
            rect.bottom = (float)this.getMeasuredHeight();
        }

        this.updatePath();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The centre is fixed only on the first measure pass, and later passes keep it even if the
        // size changes. It adds getX() and getY(), the view's position in its parent, to half the
        // measured size. maxRadius is half the width.
        if ((this.centerX == -1) && (this.centerY == -1)) {
            this.centerX = (int) this.getX() + this.getMeasuredWidth() / 2;
            this.centerY = (int) this.getY() + this.getMeasuredHeight() / 2;
            this.maxRadius = this.getMeasuredWidth() / 2;
        }

    }
}
