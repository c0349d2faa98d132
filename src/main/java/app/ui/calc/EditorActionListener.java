/*
 * Editor-action listener whose constructor ignores its argument and whose handler returns false
 * for every action, so no action is consumed here.
 */
package app.ui.calc;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public EditorActionListener(final AdvancedEditText editText) {
    }

    @Override
    public synchronized boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        return false;
    }
}
