package app.scanner.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lanterel.smartfarm.scanner.BulkScannerActivity;

/**
 * Builds the text views that a ViewSwitcher switches between.
 */
public class ScannerTextViewFactory implements ViewSwitcher.ViewFactory {
    public final BulkScannerActivity activity;

    public ScannerTextViewFactory(BulkScannerActivity bulkScannerActivity) {
        this.activity = bulkScannerActivity;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public View makeView() {
        TextView textView = new TextView(this.activity);
        // 49 is Gravity.TOP | CENTER_HORIZONTAL (48 + 1). The -1 below is opaque white,
        // 0xFFFFFFFF.
        textView.setGravity(49);
        textView.setTextSize(36.0f);
        textView.setTextColor(-1);
        return textView;
    }
}
