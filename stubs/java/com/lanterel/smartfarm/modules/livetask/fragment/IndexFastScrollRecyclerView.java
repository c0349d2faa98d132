// Stand-in for IndexFastScrollRecyclerView (in.myinnos.alphabetsindexfastscrollrecycler,
// JitPack only), under the package the app names: a RecyclerView that draws an index bar of its
// adapter's sections (the adapter implements SectionIndexer) down the right edge; touching a
// section scrolls to its first item and shows the section letter as a preview.
package com.lanterel.smartfarm.modules.livetask.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final float density;
    private float indexTextSize = 12, indexbarWidth = 20, indexbarMargin = 5, previewTextSize = 50;
    private int previewPadding = 5, indexBarCornerRadius = 5;
    private float indexBarTransparentValue = 0.6f, previewTransparentValue = 0.4f;
    private int indexBarColor = Color.BLACK, indexBarTextColor = Color.WHITE, highlightTextColor = Color.BLACK;
    private int previewColor = Color.BLACK, previewTextColor = Color.WHITE;
    private boolean indexBarVisible = true, highlightVisible;
    private int currentSection = -1;
    private boolean touching;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexFastScrollRecyclerView(Context context) { this(context, null); }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    private int color(int colorRes) { return ContextCompat.getColor(getContext(), colorRes); }

    public void setIndexTextSize(int size) { indexTextSize = size; invalidate(); }

    public void setIndexbarWidth(float width) { indexbarWidth = width; invalidate(); }

    public void setIndexbarMargin(float margin) { indexbarMargin = margin; invalidate(); }

    public void setPreviewPadding(int padding) { previewPadding = padding; invalidate(); }

    public void setPreviewTextSize(int size) { previewTextSize = size; invalidate(); }

    public void setIndexBarCornerRadius(int radius) { indexBarCornerRadius = radius; invalidate(); }

    public void setIndexBarTransparentValue(float value) { indexBarTransparentValue = value; invalidate(); }

    public void setPreviewTransparentValue(float value) { previewTransparentValue = value; invalidate(); }

    public void setIndexBarColor(int colorRes) { indexBarColor = color(colorRes); invalidate(); }

    public void setIndexBarTextColor(int colorRes) { indexBarTextColor = color(colorRes); invalidate(); }

    public void setIndexbarHighLateTextColor(int colorRes) { highlightTextColor = color(colorRes); invalidate(); }

    public void setIndexBarHighLateTextVisibility(boolean visible) { highlightVisible = visible; invalidate(); }

    public void setPreviewColor(int colorRes) { previewColor = color(colorRes); invalidate(); }

    public void setPreviewTextColor(int colorRes) { previewTextColor = color(colorRes); invalidate(); }

    public void setIndexBarVisibility(boolean visible) { indexBarVisible = visible; invalidate(); }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof SectionIndexer)) return new Object[0];
        Object[] s = ((SectionIndexer) adapter).getSections();
        return s == null ? new Object[0] : s;
    }

    private RectF bar() {
        float w = indexbarWidth * density, m = indexbarMargin * density;
        return new RectF(getWidth() - m - w, m, getWidth() - m, getHeight() - m);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections.length == 0) return;
        RectF bar = bar();
        paint.setColor(indexBarColor);
        paint.setAlpha((int) (255 * indexBarTransparentValue));
        canvas.drawRoundRect(bar, indexBarCornerRadius * density, indexBarCornerRadius * density, paint);
        paint.setTextSize(indexTextSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(highlightVisible && i == currentSection ? highlightTextColor : indexBarTextColor);
            paint.setAlpha(255);
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
        if (touching && currentSection >= 0 && currentSection < sections.length) {
            String text = String.valueOf(sections[currentSection]);
            paint.setTextSize(previewTextSize * getResources().getDisplayMetrics().scaledDensity);
            float size = paint.getTextSize() + 2 * previewPadding * density;
            RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            paint.setColor(previewColor);
            paint.setAlpha((int) (255 * previewTransparentValue));
            canvas.drawRoundRect(box, 5 * density, 5 * density, paint);
            paint.setColor(previewTextColor);
            paint.setAlpha(255);
            canvas.drawText(text, box.centerX(), box.centerY() + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (indexBarVisible && e.getAction() == MotionEvent.ACTION_DOWN && sections().length > 0 && bar().contains(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Object[] sections = sections();
        RectF bar = bar();
        if (indexBarVisible && sections.length > 0 && (touching || (e.getAction() == MotionEvent.ACTION_DOWN && bar.contains(e.getX(), e.getY())))) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touching = true;
                    int section = (int) ((e.getY() - bar.top) / (bar.height() / sections.length));
                    section = Math.max(0, Math.min(sections.length - 1, section));
                    if (section != currentSection) {
                        currentSection = section;
                        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                        LayoutManager lm = getLayoutManager();
                        if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                        else scrollToPosition(position);
                    }
                    invalidate();
                    return true;
                default:
                    touching = false;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
