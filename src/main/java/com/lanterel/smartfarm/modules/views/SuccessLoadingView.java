/*
 * Draws an animated success indicator: an arc sweeps a full circle, then a circle is shown with a
 * check mark stroked in bit by bit. startAnimation runs a rotation animator from 0 to -360, and
 * its end starts a second animator from 0 to 1. Both animators feed animatedValue through one
 * shared update listener, and the phase flags decide what onDraw paints. onSizeChanged derives the
 * center, radius, arc bounds and check path from the size and padding, so it must run before
 * drawing. Color, width and duration come from styled attributes, and the setters take effect on
 * the next draw.
 */
package com.lanterel.smartfarm.modules.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.lanterel.smartfarm.R;

import com.lanterel.smartfarm.R;
import app.ui.calc.SuccessLoadingAnimatorListener;

public class SuccessLoadingView extends View {

    public int startAngle = 180;
    public int sweepAngle = 0;
    public int strokeColor;
    public int strokeWidth;
    public int animDuration;

    public Paint arcPaint;
    public Paint checkPaint;
    public Path arcPath;
    public Path checkPath;
    public Path circlePath;
    public float radius;

    public ValueAnimator rotateAnimator;
    public float animatedValue = 0; // rotation angle (0 to -360) or check mark progress (0 to 1)
    public ValueAnimator checkAnimator;
    public float[] center;
    public RectF arcBounds;
    public PathMeasure checkMeasure;

    public boolean arcPhase = false;
    public boolean circlePhase = false;
    public boolean checkDrawing = false;
    public boolean checkDone = false;

    /**
     * This is static, so each instance's init overwrites it with the same resource color.
     */
    public static int defaultColor;

    public SuccessLoadingView(Context context) {
        this(context, null);
    }

    public SuccessLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuccessLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SuccessLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        defaultColor = getResources().getColor(R.color.trueGreen);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SuccessLoadingView);
        // Attribute indexes follow R.styleable.SuccessLoadingView: 0 is the duration (700 ms
        // default), 1 the color, and 2 the width (8 dp default).
        strokeColor = typedArray.getColor(1, defaultColor);
        int defaultWidth = dpToPx(8);
        strokeWidth = typedArray.getDimensionPixelSize(2, defaultWidth);
        animDuration = typedArray.getInt(0, 700);
        // The TypedArray is recycled only after all three attributes are read.
        typedArray.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setColor(strokeColor);
        arcPaint.setStrokeWidth(strokeWidth);

        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setColor(strokeColor);
        checkPaint.setStrokeWidth(strokeWidth);

        arcPath = new Path();
        checkPath = new Path();
        circlePath = new Path();

        center = new float[2];
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling here stops the animators from invalidating a detached view. Nulling them
        // drops the references.
        super.onDetachedFromWindow();
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
        }
        if (checkAnimator != null) {
            if (checkAnimator.isRunning()) {
                checkAnimator.cancel();
            }
            checkAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paints are refreshed from the fields on every draw, so the setters work without
        // rebuilding the paints.
        arcPaint.setColor(strokeColor);
        arcPaint.setStrokeWidth(strokeWidth);
        checkPaint.setColor(strokeColor);
        checkPaint.setStrokeWidth(strokeWidth);

        // The arc starts at 180 degrees, the left edge. A sweep of -90 draws a quarter circle, and
        // -360 draws the full ring.
        if (arcPhase) {
            arcPath.reset();
            sweepAngle = (int) this.animatedValue;
            arcPath.addArc(arcBounds, startAngle, sweepAngle);
            canvas.drawPath(arcPath, arcPaint);
        } else if (circlePhase) {
            circlePath.reset();
            circlePath.addCircle(center[0], center[1], radius, Path.Direction.CCW);
            canvas.drawPath(circlePath, arcPaint);

            // In the check phase, animatedValue is the fraction of the check path to draw. At 0.5,
            // the segment covers half the path's measured length.
            if (checkDrawing) {
                Path dest = new Path();
                dest.lineTo(0, 0);

                float stop = checkMeasure.getLength() * animatedValue;
                checkMeasure.getSegment(0, stop, dest, true);

                canvas.drawPath(dest, checkPaint);
            } else if (checkDone) {
                canvas.drawPath(checkPath, checkPaint);
            }

        }
    }

    /**
     * Unconstrained sizes fall back to 30 dp, and AT_MOST (wrap_content) is capped at 30 dp. For
     * example, AT_MOST 100 px at density 2 gives 60 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int default_width = dpToPx(30);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int finalWidth = 0;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                finalWidth = width;
                break;
            case MeasureSpec.UNSPECIFIED:
                finalWidth = default_width;
                break;
            case MeasureSpec.AT_MOST:
                finalWidth = Math.min(default_width, width);
        }

        int default_height = dpToPx(30);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int finalHeight = 0;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                finalHeight = height;
                break;
            case MeasureSpec.UNSPECIFIED:
                finalHeight = default_height;
                break;
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(default_height, height);
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) { //Called during layout when the size of this view has changed.
        super.onSizeChanged(w, h, oldw, oldh);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getWidth();
        int height = getHeight();

        int finalWidth = width - paddingLeft - paddingRight;
        int finalHeight = height - paddingTop - paddingBottom;

        // A right shift halves the content size: 60 px wide with 5 px padding per side gives
        // center x = 5 + (50 >> 1) = 30.
        center[0] = paddingLeft + (finalWidth >> 1);
        center[1] = paddingTop + (finalHeight >> 1);

        /* radius defines the radius of the circle drawn after the arc */
        radius = Math.min(
                (finalWidth - strokeWidth * 2) >> 1,
                (finalHeight - strokeWidth * 2) >> 1
        );

        // The bounds and radius are inset by the full stroke width so the stroke stays inside. For
        // example, content 50 px with 8 px strokes gives radius (50 - 16) >> 1 = 17.
        arcBounds = new RectF(
                paddingLeft + strokeWidth,
                paddingTop + strokeWidth,
                width - strokeWidth - paddingRight,
                height - strokeWidth - paddingBottom
        );

        arcPath.arcTo(arcBounds, startAngle, sweepAngle, true);

        // The 3 points of the check mark, relative to the view size
        checkPath.reset(); // clear any previous check mark
        // These points use the full view size, ignoring padding, unlike the arc.
        checkPath.moveTo((int) (width * 0.2f), (int) (height * 0.5f));
        checkPath.lineTo((int) (width * 0.4f), (int) (height * 0.7f));
        checkPath.lineTo((int) (width * 0.8f), (int) (height * 0.3f));

        /* PathMeasure is needed because we need to know the points in the PATH
           which are present between two lengths. */
        checkMeasure = new PathMeasure(checkPath, false);
    }

    public void startAnimation() {
        // A second call while the arc or the check is animating is ignored.
        if (arcPhase || checkDrawing)
            return;

        rotateAnimator = ValueAnimator.ofFloat(0, -360 /* for clockwise */);
        rotateAnimator.setDuration(animDuration);
        rotateAnimator.addUpdateListener(animatorUpdateListener);

        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Setting this flag switches onDraw to the growing arc.
                arcPhase = true;
                circlePhase = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, the full circle appears and the check animation starts, reusing
                // animDuration and the shared update listener.
                arcPhase = false;
                circlePhase = true;

                boolean done = false;
                if (checkDrawing || done)
                    return;

                checkAnimator = ValueAnimator.ofFloat(0, 1);
                checkAnimator.setDuration(animDuration);
                checkAnimator.addUpdateListener(animatorUpdateListener);
                checkAnimator.addListener(new SuccessLoadingAnimatorListener(SuccessLoadingView.this));
                checkAnimator.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling the rotation, for example from onDetachedFromWindow, jumps straight
                // to the finished circle with the whole check.
                arcPhase = false;
                circlePhase = true;
                checkDrawing = false;
                checkDone = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimator.start();
    }

    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // One listener serves both animators. Each running update stores the new value and
            // triggers a redraw.
            if (!animation.isRunning())
                return;

            animatedValue = Float.parseFloat(String.valueOf(animation.getAnimatedValue()));
            invalidate();
        }
    };


    /**
     * Rounds to the nearest pixel: 8 dp at density 2.625 is 21.0, plus 0.5 is 21.5, truncated to
     * 21.
     */
    public final int dpToPx(float dps) {
        Resources resources = getContext().getResources();
        float pixelRatio = resources.getDisplayMetrics().density;
        return (int) ((dps * pixelRatio) + 0.5f);
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }


}
