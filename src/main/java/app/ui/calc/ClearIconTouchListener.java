/*
 * Touch listener that, when a touch lifts over the right-hand clear icon of an AdvancedEditText,
 * empties the text and removes all its compound drawables; the event is never consumed.
 */
package app.ui.calc;

import android.view.MotionEvent;
import android.view.View;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;

public class ClearIconTouchListener implements View.OnTouchListener {

    public final AdvancedEditText editText;

    public ClearIconTouchListener(final AdvancedEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (editText.getCompoundDrawables()[2] == null) {
            return false;
        }

        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // Hit test on the icon's box at the right edge: a width of 500, right padding of 20 and
        // icon width of 40 match any x above 440.
        if (motionEvent.getX() > editText.getWidth() - editText.getPaddingRight() - editText.clearIcon.getIntrinsicWidth()) {
            editText.setText("");
            editText.setCompoundDrawables(null, null, null, null);
        }
        return false;
    }
}
