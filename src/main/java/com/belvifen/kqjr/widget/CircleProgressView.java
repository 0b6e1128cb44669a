/*
 * Draws a percent ring: the constructor sets a 3dp stroke, and onDraw traces the full background
 * ring and then a coloured arc sweeping 360 * progress / 100 degrees from -90, the top. animation
 * drives progress through a ValueAnimator and invalidates on each frame; the colour setters only
 * store and repaint.
 */
package com.belvifen.kqjr.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percent (0-100): a background ring with an arc in circle_color drawn over it
 * clockwise from the top.
 */
public class CircleProgressView extends View {

    private int circle_color = Color.parseColor("#f33b3d");
    private int circle_color_background = Color.parseColor("#fbd8d8");
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept so a new animation can cancel one still running instead of both writing progress.
     */
    private ValueAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width in pixels from 3dp: 9px on a density-3 screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the arc from one percent to another over durationMs milliseconds.
     */
    public void animation(int from, int to, int durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setCircle_color(int circle_color) {
        this.circle_color = circle_color;
        invalidate();
    }

    public void setCircle_color_background(int circle_color_background) {
        this.circle_color_background = circle_color_background;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke because the stroke is drawn centred on the oval; without it the
        // ring's outer edge would be cut off at the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(circle_color_background);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(circle_color);
        // Example: progress 25 sweeps 90 degrees, from the top round to the right side.
        canvas.drawArc(rect, -90, 360 * progress / 100, false, paint);
    }
}
