/*
 * Crops a bitmap to its centered square and draws that square through a circular mask, as a
 * Picasso transformation. The input and the intermediate crop are both recycled, so only the
 * returned circular bitmap is left for the caller.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleTransform implements com.squareup.picasso.Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets center the square crop. For example, a 300x200 source gives size 200, x =
        // 50 and y = 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap sourceBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may hand back the source itself when the crop covers all of it. Recycling
        // in that case would destroy pixels the shader still needs below.
        if (sourceBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, sourceBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Drawing a shape with this paint fills the shape with sourceBitmap's pixels.
        // Anti-aliasing smooths the circle's edge.
        BitmapShader shader = new BitmapShader(sourceBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle is centered at (r, r) with radius r, so it touches all four edges. For
        // example, size 200 gives r = 100.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        sourceBitmap.recycle();

        return bitmap;
    }

    /**
     * Picasso uses this key to tell cached results of this transformation apart, so it must stay
     * the same for the same output.
     */
    @Override
    public String key() {
        return "circle";
    }
}
