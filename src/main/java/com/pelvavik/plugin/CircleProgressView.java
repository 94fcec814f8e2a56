/*
 * Custom view that draws a gray ring with a blue arc over it whose sweep follows progress, in
 * percent; setProgress stores the value and requests a redraw.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressView extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    public int progress;

    public CircleProgressView(Context context) {
        super(context);

        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(10);
        backgroundPaint.setColor(Color.GRAY);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(10);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();

        // 绘制背景圆圈
        canvas.drawCircle(width / 2, width / 2, width / 2 - 10, backgroundPaint);

        // 绘制进度圆圈
        canvas.drawArc(new RectF(10, 10, width - 10, width - 10), -90, progress * 360 / 100, false, progressPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }
}
