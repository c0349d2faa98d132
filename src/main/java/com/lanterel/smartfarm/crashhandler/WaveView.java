/*
 * Animates a water fill cheaply. createShader paints one wave length of two offset sine waves into
 * a bitmap once per size change. onDraw only moves that bitmap through the shader matrix, using
 * the three ratio properties, so an animation frame never repaints the waves. Nothing is filled
 * until setShowWave(true) has been called and the view has a laid-out size.
 */
package com.lanterel.smartfarm.crashhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two sine waves filling the view from the water level down, drawn through a repeating shader that
 * the wave animator shifts, raises and stretches (properties waveShiftRatio, waterLevelRatio,
 * amplitudeRatio). The border is set by setWaveStyle / setTailColor (width, colour).
 */
public class WaveView extends View {

    /**
     * The geometry the bitmap is painted at: amplitude and water level as fractions of the height,
     * wavelength as a fraction of the width. onDraw scales by current ratio over these defaults,
     * so the defaults act as the unit.
     */
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1.0f;

    /**
     * Translucent colours, so the front wave shows layered over the behind wave. They are painted
     * into the bitmap, so a change takes effect only at the next createShader.
     */
    public int behindWaveColor = Color.parseColor("#28FFFFFF");
    public int frontWaveColor = Color.parseColor("#3CFFFFFF");
    public BitmapShader waveShader;

    private boolean showWave;
    private final Matrix shaderMatrix = new Matrix();
    private final Paint viewPaint = new Paint();
    private Paint borderPaint;

    /**
     * Derived from the view size in createShader. defaultWaterLevel is also the pivot that onDraw
     * scales about.
     */
    private float defaultAmplitude;
    private float defaultWaterLevel;
    private float defaultWaveLength;
    private double defaultAngularFrequency;

    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private float waveLengthRatio = DEFAULT_WAVE_LENGTH_RATIO;
    private float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    /**
     * The horizontal shift as a fraction of the width. For example, 0.5 moves the pattern half a
     * wave length.
     */
    private float waveShiftRatio = 0f;

    public WaveView(Context context) {
        super(context);
        viewPaint.setAntiAlias(true);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPaint.setAntiAlias(true);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPaint.setAntiAlias(true);
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        // Each setter redraws only when the value actually changes, so an animator that repeats a
        // value costs no frame.
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    /**
     * The border paint is made on the first call. Until then onDraw treats the border width as 0.
     */
    public void setWaveStyle(int width, int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setTailColor(int width, int color) {
        setWaveStyle(width, color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wave geometry depends on width and height, so the bitmap is rebuilt at every size
        // change.
        createShader();
    }

    /**
     * Draws one wave length of both waves into a bitmap used as a repeating shader.
     */
    public void createShader() {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0. Returning here leaves waveShader null, and onDraw then
        // fills nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        // One full sine period spans the width. For example, width 400 gives about 0.0157 rad per
        // pixel, and height 200 gives amplitude 10 and water level 100, so the wave line runs from
        // y 90 to y 110.
        defaultAngularFrequency = 2.0f * Math.PI / DEFAULT_WAVE_LENGTH_RATIO / width;
        defaultAmplitude = height * DEFAULT_AMPLITUDE_RATIO;
        defaultWaterLevel = height * DEFAULT_WATER_LEVEL_RATIO;
        defaultWaveLength = width;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        // There are width + 1 columns, so the column at x = width repeats x = 0 (sin 2π = 0) and
        // the tile joins cleanly.
        int endX = width + 1;
        int endY = height + 1;
        float[] waveY = new float[endX];
        wavePaint.setColor(behindWaveColor);
        for (int x = 0; x < endX; x++) {
            float y = (float) (defaultWaterLevel + defaultAmplitude * Math.sin(x * defaultAngularFrequency));
            canvas.drawLine(x, y, x, endY, wavePaint);
            waveY[x] = y;
        }
        wavePaint.setColor(frontWaveColor);
        // The front wave reuses the behind wave's heights a quarter wave length ahead, which is
        // 90° of phase, and the modulo wraps the index. With width 400 the shift is 100, so column
        // 350 reads waveY[450 % 401 = 49].
        int frontShift = (int) (defaultWaveLength / 4);
        for (int x = 0; x < endX; x++) {
            canvas.drawLine(x, waveY[(x + frontShift) % endX], x, endY, wavePaint);
        }
        // REPEAT across, so a horizontal shift wraps around. CLAMP down, so raising the water
        // stretches the edge rows.
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        viewPaint.setShader(waveShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showWave && waveShader != null) {
            // Puts the shader back after the else branch cleared it while the wave was hidden.
            if (viewPaint.getShader() == null) {
                viewPaint.setShader(waveShader);
            }
            // Scales about (0, defaultWaterLevel), so the water line stays put while the waves
            // change size. For example, amplitudeRatio 0.1 over the default 0.05 doubles the wave
            // height.
            shaderMatrix.setScale(waveLengthRatio / DEFAULT_WAVE_LENGTH_RATIO, amplitudeRatio / DEFAULT_AMPLITUDE_RATIO, 0, defaultWaterLevel);
            // For example, waterLevelRatio 0.7 with height 200 gives (0.5 − 0.7) × 200 = −40, so
            // the water rises 40 px.
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (DEFAULT_WATER_LEVEL_RATIO - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);
            float borderWidth = borderPaint == null ? 0f : borderPaint.getStrokeWidth();
            if (borderWidth > 0) {
                // The stroke is centred on a rect inset by half its width, so it stays inside the
                // view. The fill is inset by the full width, so it sits inside the border.
                canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f - 0.5f,
                        getHeight() - borderWidth / 2f - 0.5f, borderPaint);
            }
            canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, viewPaint);
        } else {
            // With the wave hidden, the shader is dropped and nothing is filled.
            viewPaint.setShader(null);
        }
    }
}
