/*
 * Draws a small red circular badge near the top-right of its bounds, with a white count on it.
 * Callers set count and visible directly, and draw reads them each time, so a change shows only
 * after the drawable is redrawn. Alpha and colour filters are accepted but do nothing, and opacity
 * is reported as unknown.
 */
package app.event.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanterel.smartfarm.R;

public class BadgeDrawable extends Drawable {

    public Paint innerPaint;
    public Paint outerPaint;
    public Paint textPaint;

    public Rect textBounds = new Rect();

    public String count = "";
    public boolean visible;

    /**
     * The outer circle uses the app's red colour resource and the inner one plain red, so the rim
     * only stands out if that resource differs. The text size comes from a dimension resource.
     */
    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.dimen_8);
        innerPaint = new Paint();
        innerPaint.setColor(Color.RED);
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        outerPaint = new Paint();
        int red = R.color.red;
        Context app = context.getApplicationContext();
        outerPaint.setColor(ContextCompat.getColor(app, red));
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        Rect b = getBounds();
        // Radii follow the larger side of the bounds. For bounds 40 wide and 40 high, outerRadius
        // is 20 and innerRadius is 10, so the badge centre lands at (44, 0).
        float outerRadius = Math.max(b.right - b.left, b.bottom - b.top) / 2f;
        float innerRadius = outerRadius / 2;
        // Badge sits near the top-right corner of the bounds
        float centerX = (b.right - b.left) - innerRadius - 1 + 15;
        float centerY = innerRadius - 10;
        // With no text, both circles are one pixel smaller in radius. The outer circle is drawn
        // first and shows as a two-pixel rim; for innerRadius 10 the radii are 17 and 15.
        if (count.length() <= 0) {
            canvas.drawCircle(centerX, centerY, (int) (innerRadius + 7.5), outerPaint);
            canvas.drawCircle(centerX, centerY, (int) (innerRadius + 5.5), innerPaint);
        } else {
            canvas.drawCircle(centerX, centerY, (int) (innerRadius + 8.5), outerPaint);
            canvas.drawCircle(centerX, centerY, (int) (innerRadius + 6.5), innerPaint);
        }
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Adding half the text height to the centre line moves the baseline down, so the glyphs
        // sit roughly centred on the circle.
        float textY = centerY + (textHeight / 2f);
        // Counts longer than two characters, such as 100, are shown as 99+.
        if (count.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(count, centerX, textY, textPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
}
