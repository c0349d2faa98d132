/*
 * Draws its image clipped to a centred circle and can also turn a bitmap into a round one. The
 * view clips at draw time and leaves the drawable untouched, while toCircularBitmap makes a new
 * bitmap whose corners stay transparent.
 */
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image inside a circle (farmer and profile photos).
 */
public class CircularImageView extends AppCompatImageView {

    /**
     * Kept as a field and reset on every draw, so each frame reuses one path.
     */
    private final Path clipPath = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side: a 200x100 view gets radius 50 centred at (100, 50),
        // leaving the sides of the image unseen.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore pair around the clip so it applies only to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * The centre square of the bitmap scaled to size x size, with everything outside the inscribed
     * circle transparent.
     */
    public static Bitmap toCircularBitmap(Bitmap source, int size) {
        // Takes the largest centred square: a 400x300 source gives side 300, x offset 50 and y
        // offset 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createScaledBitmap(Bitmap.createBitmap(source, x, y, side, side), size, size, true);

        // A new ARGB_8888 bitmap starts fully transparent, so everything the circle does not cover
        // stays clear.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader paints the scaled square pixel for pixel from the origin, so the drawn circle
        // shows the square's matching pixels.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return output;
    }
}
