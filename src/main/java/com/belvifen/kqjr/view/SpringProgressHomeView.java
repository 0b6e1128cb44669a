/*
 * Draws a rounded progress bar: onDraw paints the full grey track, then a red rounded bar whose
 * width is the clamped fraction currentCount / maxCount of the view. Each setter stores its value
 * and calls invalidate so the bar is redrawn.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar: a grey track filled from the left by currentCount / maxCount.
 */
public class SpringProgressHomeView extends View {

    /**
     * Default 100, so currentCount can be given as a percent without calling setMaxCount.
     */
    private float maxCount = 100;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(Color.parseColor("#e5e5e5"));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Clamped to 0..1, and 0 when maxCount is 0 or less: 30 of 120 on a 200px wide view fills
        // 50px.
        float fraction = maxCount > 0 ? Math.max(0, Math.min(1, currentCount / maxCount)) : 0;
        if (fraction > 0) {
            paint.setColor(Color.parseColor("#f33b3d"));
            rect.set(0, 0, width * fraction, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
