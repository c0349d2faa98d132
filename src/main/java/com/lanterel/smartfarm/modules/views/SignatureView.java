/*
 * Captures a freehand drawing from touch input. Finished strokes are kept on an off-screen bitmap,
 * and the stroke in progress is a Path drawn over it. Each touch event updates the path, redraws
 * and notifies the hosting Context, which must implement ActionCallback or the cast in init
 * throws. getmBitmap copies what is currently rendered into a new bitmap.
 */
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.calc.ActionCallback;

public class SignatureView extends View {

    public Bitmap bitmap;
    public ActionCallback callback;
    public Canvas canvas;
    public Path path;
    public Paint bitmapPaint;
    public Paint strokePaint;
    public float lastX;
    public float lastY;

    @Override
    public void onDraw(Canvas canvas) {
        // onSizeChanged must have created bitmap before this runs. Committed strokes come from
        // bitmap and the live stroke from path.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    public SignatureView(Context context) {
        super(context);
        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);


    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {

        // The null checks make init idempotent: a second call keeps the existing paints and path.
        if (strokePaint == null && bitmapPaint == null) {
            callback = (ActionCallback) context;
            strokePaint = new Paint();
            path = new Path();
            bitmapPaint = new Paint(Paint.DITHER_FLAG);

            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setColor(Color.parseColor("#455a64"));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(12);

            // setARGB runs after setColor, so strokes use these opaque black components rather
            // than the earlier color.
            strokePaint.setARGB(255, 0, 0, 0);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public Bitmap getmBitmap() {
        Bitmap returnedBitmap;

        // The drawing cache is enabled only around the snapshot. The copy includes the committed
        // strokes and any path still in progress.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        returnedBitmap = Bitmap.createBitmap(this.getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return returnedBitmap;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is made once, at the first size. Later size changes keep it, so strokes
        // beyond its edges are clipped.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // start a new path at the touch position
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                // The callback fires on every down, move and up event, not only when a stroke
                // ends.
                callback.onComplete();
                break;

            case MotionEvent.ACTION_MOVE:

                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);


                // Moves under 4 pixels on both axes are skipped to smooth jitter. Each accepted
                // point ends a curve at the midpoint with the previous point: going from (0,0) to
                // (10,0), the curve ends at (5,0).
                if (dx >= 4 || dy >= 4) {
                    // QuadTo() adds a quadratic bezier from the last point, approaching control
                    // point (x1,y1), and ending at (x2,y2).
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }

                invalidate();
                callback.onComplete();
                break;

            case MotionEvent.ACTION_UP:

                // Draw the finished path to our canvas and reset the path so we can get ready
                // to start the next one.
                path.lineTo(lastX, lastY);
                canvas.drawPath(path, strokePaint);
                path.reset();
                invalidate();
                callback.onComplete();
                break;
        }
        // Returning true for every action keeps the view receiving the rest of the gesture's move
        // and up events.
        return true;
    }

}
