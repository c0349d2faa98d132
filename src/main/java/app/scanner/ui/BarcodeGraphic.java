/*
 * Draws a rectangle around one detected barcode on the camera overlay. BarcodeDetectionProcessor
 * stores the newest barcode in the public barcode field and asks for a redraw. draw then takes the
 * bounding box of the barcode's corner points and maps it to overlay coordinates. The constructor
 * casts the context to BarcodeUpdateListener, so the context passed in must implement it.
 */
package app.scanner.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;

public class BarcodeGraphic extends GraphicOverlay.Graphic {
    public com.google.android.gms.vision.barcode.Barcode barcode;
    public Paint boxPaint;
    public BarcodeUpdateListener activity;
    public Paint textPaint;

    public BarcodeGraphic(Context context, GraphicOverlay overlay) {
        super(overlay);
        // A context that does not implement BarcodeUpdateListener fails here with
        // ClassCastException.
        this.activity = (BarcodeUpdateListener) context;
        this.boxPaint = new Paint();
        this.boxPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_laser));
        this.boxPaint.setStyle(Paint.Style.STROKE);
        // STROKE with width 4 draws only the outline, so the barcode stays visible inside the box.
        this.boxPaint.setStrokeWidth(4.0f);
        this.textPaint = new Paint();
        this.textPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_laser));
        this.textPaint.setTextSize(36.0f);
    }

    @Override // com.lanterel.smartfarm.scanner.camera.GraphicOverlay.Graphic
    public void draw(Canvas canvas) {
        com.google.android.gms.vision.barcode.Barcode barcode = this.barcode;
        // Nothing is drawn until onUpdate has stored a barcode.
        if (barcode == null) {
            return;
        }
        int index = 0;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        while (true) {
            Point[] points = barcode.cornerPoints;
            if (index >= points.length) {
                // Bounding box of the corner points, mapped to overlay coordinates
                RectF rectF = new RectF(new Rect(minX, minY, maxX, maxY));
                // Horizontal edges go through translateX, while vertical edges are only multiplied
                // by the overlay's height scale factor.
                rectF.left = translateX(rectF.left);
                rectF.top *= overlay.heightScaleFactor;
                rectF.right = translateX(rectF.right);
                rectF.bottom *= overlay.heightScaleFactor;
                canvas.drawRect(rectF, this.boxPaint);
                return;
            }
            Point point = points[index];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
            index++;
        }
    }
}
