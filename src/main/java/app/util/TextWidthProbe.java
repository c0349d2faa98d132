package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextWidthProbe {
    public static TextWidthProbe instance;
    public Boolean fitsSameWidth;

    // Compares the width of a Myanmar consonant with that of the same consonant stacked by a virama.
    public TextWidthProbe(Context context) {
        TextView t = new TextView(context);
        t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        t.setText("\u1000");
        t.measure(-2, -2);
        int width1 = t.getMeasuredWidth();
        t.setText("\u1000\u1039\u1000");
        t.measure(-2, -2);
        // Equal widths mean the stacked pair takes no extra horizontal space.
        this.fitsSameWidth = Boolean.valueOf(width1 == t.getMeasuredWidth());
    }
}
