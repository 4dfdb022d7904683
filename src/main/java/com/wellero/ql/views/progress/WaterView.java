/*
 * Draws a round, animated "water filling" indicator: two phase-shifted sine waves rise from the
 * bottom of the view inside a circular clip, with an optional gradient ring and white bubbles
 * drifting upward. A WaveTask on the executor sleeps frameDelay ms per step, lowers waterLevel
 * (which raises the water on screen) and advances wavePhase, then calls postInvalidate so onDraw
 * rebuilds both wave paths from these shared fields. Once the level passes the keepPercent mark,
 * markFinished stops the rise and the task only keeps shifting the phase. onMeasure must run
 * before onSizeChanged, because the clip circle and the starting level use the sizes it stores.
 */
package com.wellero.ql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.clean.core.StringDecoder;

/**
 * 水波动画
 */
public class WaterView extends View {
    /**
     * 控件宽
     */
    public int viewWidth;
    /**
     * 控件高
     */
    public int viewHeight;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 下层波浪颜色
     */
    public int backColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * 上层波浪颜色
     */
    public int frontColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * 画笔
     */
    public Paint frontPaint;
    public Paint backPaint;
    public Paint strokePaint;
    /**
     * Bottom and top colors of the vertical gradient that onDraw applies to the ring; index 0 is
     * drawn at the bottom.
     */
    public int gradientColors[] = new int[2];

    /**
     * 裁剪部分区域 填充外边颜色
     */
    public Path clipPath = new Path();
    /**
     * 前景层路径
     */
    public Path foregroundPath = new Path();
    /**
     * 背景层路径
     */
    public Path backPath = new Path();

    /**
     * 水深
     */
    public float waterLevel = 0;
    /**
     * 波幅
     */
    public int waveAmplitude = 30;
    /**
     * 波频率
     */
    public float waveFrequency = 0.01f;
    /**
     * 位移
     */
    public float wavePhase = 0;
    /**
     * 每次更新的步伐
     */
    public float phaseSpeed = 0.4f;
    /**
     * 每次更新水面上升高度
     */
    public int levelStep = 5;
    /**
     * 边框宽度
     */
    public float strokeWidth;
    /**
     * 是否有边框轮廓
     */
    public boolean hasStroke;
    /**
     * 动画执行时间间隔
     */
    public int frameDelay = 100;
    /**
     * 控件中心
     */
    public float centerY;
    /**
     * Set in onMeasure by integer division before widening to float, so a width of 301 gives 150,
     * not 150.5.
     */
    public float centerX;
    /**
     * the Percent of the water keep when finished
     */
    public float keepPercent = 0.5f;

    /**
     * 动画线程
     */
    public WaveTask task;
    /** 动画是否在运行 */
    public boolean running = true;
    /** 水位是否已停止上涨 */
    public boolean stopped = false;
    /** 水位停止上涨后是否继续波动 */
    public boolean keepWaving = false;
    /** 水泡集合 */
    public List<Bubble> bubbles = Collections.synchronizedList(new ArrayList<Bubble>());
    /**
     * Used by the bubble spawn threads to pick radius and velocity.
     */
    public Random random = new Random();
    /** 控制水面洗完绘制结束之后才能绘制水泡 */
    public boolean dirty = false;
    /** 是否允许绘制气泡,true 是绘制 false 不绘制 */
    public boolean bubblesEnabled = true;
    /** 帧计数，每 25 帧循环一次 */
    public int frameCount = 0;


    /** 动画线程池 */
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(30);

    /**
     * Delegates with defStyleAttr 0; no attributes from attrs are read.
     */
    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Later assignments replace earlier ones, so the values in effect are amplitude 30, phaseSpeed
     * 0.4, levelStep 10, frameDelay 150 and the last colors decoded.
     */
    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        backColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        frontColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        waveAmplitude = 20;
        phaseSpeed = 0.4f;
        levelStep = 5;
        frameDelay = 150;
        Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        gradientColors[0] = Color.parseColor(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        gradientColors[1] = Color.parseColor(StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        // Rounded to whole pixels, e.g. density 3 gives 7 * 3 + 0.5 = 21.5, truncated to 21.
        strokeWidth = dpToPx(context, 7);
        hasStroke = false;
        frontColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        backColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));


        waveAmplitude = 30;
        phaseSpeed = 0.4f;
        levelStep = 10;
        frameDelay = 150;

        Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        hasStroke = true;
        // The ring is drawn only if strokeWidth rounded to a nonzero pixel count.
        if (strokeWidth == 0){
            hasStroke = false;
        }

        frontPaint = new Paint();
        frontPaint.setColor(frontColor);
        frontPaint.setAntiAlias(true);

        backPaint = new Paint();
        backPaint.setColor(backColor);
        backPaint.setAntiAlias(true);

        strokePaint = new Paint();
        // No color is set here; the stroke takes its colors from the gradient shader that onDraw
        // installs.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the executor down, and a shut-down executor rejects new
        // tasks, so without a fresh one startAnimation would throw on reattach.
        if (executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(30);
        }
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running makes the task loop exit at its next check.
        stopAnimation();
        executor.shutdown();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Intersecting with the circle keeps the wave fill and bubbles inside the round area.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);// 裁剪区域

        // The back wave is drawn first so the front wave paints over it.
        if (running){
            canvas.drawPath(buildBackPath(), backPaint);
            canvas.drawPath(buildForegroundPath(), frontPaint);
        }
        if (hasStroke) {
            // Gradient runs from bottom center to top center.
            strokePaint.setShader(new LinearGradient(viewWidth / 2, viewHeight,
                    viewWidth / 2, 0, gradientColors[0], gradientColors[1],
                    Shader.TileMode.CLAMP));
            // Subtracting half the stroke puts the ring's outer edge on the clip edge, e.g. height
            // 416 and stroke 14 give radius 208 - 7 = 201, outer edge at 208.
            canvas.drawCircle(
                    centerX,
                    centerY,
                    (viewHeight / 2 - (strokeWidth / 2)), strokePaint);
        }
        if (running && bubblesEnabled) {
            // 绘制水泡
            drawBubbles(canvas);
            // frameCount cycles 0 to 24; a spawn thread only creates a bubble when it sees 1, so
            // roughly one bubble appears per 25 drawn frames.
            if (25 == ++frameCount) {
                frameCount = 0;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED both fall back to 208dp.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = width;
        } else {
            viewWidth = dpToPx(getContext(), 208);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = height;
        } else {
            viewHeight = dpToPx(getContext(), 208);
        }
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starting at viewHeight puts the surface at the bottom edge.
        waterLevel = viewHeight;// 把水深渡跌到界面最下方 准备从下往上画
        // The circle's radius comes from the height only, so a wider view is still clipped to a
        // circle of diameter viewHeight.
        clipPath.addCircle(centerX, centerY, viewHeight / 2, Path.Direction.CCW);
        resetState();
    }

    public interface WaterListener {
    }

    public void setListener(WaterListener listener) {
    }

    /**
     * Adds 0.5 before truncating to round half up, e.g. 208dp at density 2.625 gives 546.5, then
     * 546.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Each frame posted by the task marks the view dirty; drawBubbles clears the flag, and the
     * spawn thread checks it.
     */
    @Override
    public void postInvalidate() {
        super.postInvalidate();
        dirty = true;
    }

    /**
     * A new WaveTask is created on each start, and the field keeps only the latest one.
     */
    public void startAnimation() {
        running = true;
        task = new WaveTask();
        executor.execute(task);
    }

    public void stopAnimation() {
        // remove only affects a task still queued; a task already running ends through running =
        // false.
        executor.remove(task);
        running = false;
        stopped = true;
        keepWaving = false;
    }

    /**
     * Returns the level to the bottom and the phase to 0 without changing running.
     */
    public void resetState() {
        executor.remove(task);
        stopped = false;
        keepWaving = false;
        waterLevel = viewHeight;
        wavePhase = 0;
        invalidate();
    }

    /**
     * stopped halts the rise, and keepWaving keeps the phase moving so the surface still waves.
     */
    public void markFinished() {
        stopped = true;
        keepWaving = true;
    }

    public void setKeepPercent(float keepPercent) {
        this.keepPercent = keepPercent;
    }

    /**
     * 绘制水泡 随机生成水泡半径和速度 当水泡移出画布上方时消除水泡
     */
    public final void drawBubbles(Canvas canvas) {
        // Cleared before the spawn thread starts, so the thread spawns only if no new
        // postInvalidate arrives before it runs.
        dirty = false;
        // 控制水泡生成
        new Thread() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + frameCount);
                if (!dirty && frameCount == 1) {
                    Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + frameCount);
                    // 用随机的水泡半径和向量生成一个水泡对象
                    Bubble bubble = new Bubble();
                    // 避免毫半径生成为0
                    int radius = 0;
                    // nextInt(10) + 10 yields 10 to 19, so this loop body runs once.
                    while (radius == 0){
                        radius = random.nextInt(10) + 10;
                    }

                    float vy = random.nextFloat();
                    // Accepts draws of at least 0.2, so after multiplying by 5 the upward speed is
                    // 1 to under 5 px per frame, e.g. 0.5 gives 2.5.
                    while (vy * 5 < 1){
                        vy = random.nextFloat();
                    }
                    vy *= 5;
                    bubble.setRadius(radius);
                    bubble.setVy(vy);
                    // 起点放在屏幕下方内嵌隐藏
                    bubble.setX(viewWidth / 2);
                    // Starts near the bottom center, e.g. height 416 and stroke 14 give y = 388.
                    bubble.setY(viewHeight - strokeWidth * 2);

                    // 因为需要半数的正负向量 -0.5才能使得正负向量数量差不多
                    float vx = random.nextFloat() - 0.5f;
                    while (vx == 0){
                        vx = random.nextFloat() - 0.5f;
                    }
                    vx *= 2;
                    bubble.setVx(vx);
                    bubbles.add(bubble);
                }
            }
        }.start();

        // 把整个和水面之上的背景全部刷成透明
        Paint p = new Paint();
        p.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, viewWidth, viewHeight, p);
        // 重置画笔
        p.reset();
        p.setColor(Color.WHITE);
        p.setAlpha(100);
        // 绘制
        List<Bubble> tempBubbles = new ArrayList<Bubble>(bubbles);
        for (Bubble b : tempBubbles) {
            // 如果纵坐标上方出画布 则移除
            if (b.getY() + b.getVy() < 0) {
                bubbles.remove(b);
                continue;
            }
            // 如果横坐标左边出画布
            int index = bubbles.indexOf(b);
            // x is clamped to [radius, viewWidth - radius], e.g. radius 12 and x + vx = 11.5 give
            // x = 12.
            if (b.getX() + b.getVx() <= b.getRadius()){
                //则横坐标置为半径方便绘制显示
                b.setX(b.getRadius());
            }else if (b.getX() + b.getVx() >= viewWidth - b.getRadius()){
                // 如果横坐标右边出画布则置为屏幕最右方
                b.setX(viewWidth - b.getRadius());
            }else {
                b.setX(b.getX()+b.getVx());
            }

            // 如果起点没有超研屏幕上方出则更新绘制起点
            b.setY(b.getY()-b.getVy());
            bubbles.set(index, b);
            canvas.drawCircle(b.getX(), b.getY(), b.getRadius(), p);
        }
    }

    /**
     * 生成前景路径
     */
    public final Path buildForegroundPath() {
        // Traces one point per pixel column from x = 0 to viewWidth, then closes down to the
        // bottom corners so the area under the curve is filled. The +40 radian offset shifts this
        // wave against the back one, e.g. at x = 0 and phase 0, sin(40) ≈ 0.745 puts the point
        // about 22 px below waterLevel.
        foregroundPath.reset();
        foregroundPath.moveTo(0, viewHeight);
        for (float x = 0; x <= viewWidth; x++) {
            float y = (float) (waveAmplitude * Math.sin(waveFrequency * x
                    + wavePhase + 40)) + waterLevel;
            foregroundPath.lineTo(x, y);
        }

        foregroundPath.lineTo(viewWidth, viewHeight);
        foregroundPath.lineTo(0, viewHeight);
        foregroundPath.close();
        return foregroundPath;
    }

    /**
     * 生成背景路径
     */
    public final Path buildBackPath() {
        // Same curve without the offset, so at x = 0 and phase 0 it sits exactly at waterLevel;
        // frequency 0.01 gives one period about every 628 px.
        backPath.reset();
        // Start at bottom left.
        backPath.moveTo(0, viewHeight);
        for (float x = 0; x <= viewWidth; x++) {
            float y = (float) (waveAmplitude * Math.sin(waveFrequency * x
                    + wavePhase)) + waterLevel;
            backPath.lineTo(x, y);
        }
        backPath.lineTo(viewWidth, viewHeight);
        backPath.lineTo(0, viewHeight);
        backPath.close();
        return backPath;
    }

    // 水泡
    public class Bubble {
        /** 半径 */
        public int radius;
        /** 方向向量 */
        public float vy;
        /** 速度向量 */
        public float vx;
        /**
         * x and y are the circle center in view pixels; each drawn frame adds vx to x and
         * subtracts vy from y, so a positive vy moves the bubble up.
         */
        public float x;
        public float y;

        public Bubble() {
        }

        public int getRadius() {
            return radius;
        }

        public float getVx() {
            return vx;
        }

        public float getVy() {
            return vy;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setVx(float vx) {
            this.vx = vx;
        }

        public void setVy(float vy) {
            this.vy = vy;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * 定时抬升水位并推动波浪
     */
    public class WaveTask implements Runnable {
        public WaveTask() {
        }

        @Override
        public void run() {
            // The loop checks running only at the top of each pass, so a stop takes effect after
            // the current sleep.
            while (running) {
                // 未结束
                if (!stopped) {
                    try {
                        // Each step sleeps 150 ms and lifts the water 10 px; with height 416 and
                        // keepPercent 0.5 the threshold is 208, passed at step 21 (level 206),
                        // about 3.15 s.
                        Thread.sleep(frameDelay);
                        waterLevel -= levelStep;
                        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + waterLevel);
                        wavePhase += phaseSpeed;
                        if (waterLevel < viewHeight * (1f - keepPercent)) {
                            // After this the next pass takes the keepWaving branch.
                            markFinished();
                        }
                        postInvalidate();
                        // 用于控制绘制圆形路径时的波浪完全在区域外不绘制
                        if (waterLevel + waveAmplitude < 0){
                            return;// 退出。
                        }

                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop goes on.
                        e.printStackTrace();
                    }
                } else if (keepWaving) {// 水位已停止上涨并且允许继续波动时执行此语句
                    try {
                        // The level stays fixed here, and only the phase advances.
                        Thread.sleep(frameDelay);
                        wavePhase += phaseSpeed;
                        postInvalidate();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
