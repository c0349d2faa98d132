/*
 * Builds the TextViews that a ViewSwitcher in the bulk scanner swaps between. Each one has white
 * 36sp text, centred horizontally at the top, so every view switched in looks the same.
 */
package app.scanner.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lanterel.smartfarm.scanner.BulkScannerActivity;

public class ScannerTextViewFactory implements ViewSwitcher.ViewFactory {
    public final BulkScannerActivity activity;

    public ScannerTextViewFactory(BulkScannerActivity bulkScannerActivity) {
        this.activity = bulkScannerActivity;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public View makeView() {
        TextView textView = new TextView(this.activity);
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(36.0f);
        textView.setTextColor(Color.WHITE);
        return textView;
    }
}
