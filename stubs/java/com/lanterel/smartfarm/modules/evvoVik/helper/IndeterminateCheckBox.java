// Stand-in for IndeterminateCheckBox (com.buildware.widget.indeterm, sevar83 indeterminate-checkbox,
// JitPack only), under the package the app names: a check box with a third, indeterminate state,
// which a tap or setChecked leaves.
package com.lanterel.smartfarm.modules.evvoVik.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class IndeterminateCheckBox extends AppCompatCheckBox {
    private static final int[] STATE_INDETERMINATE = {android.R.attr.state_middle};
    private boolean indeterminate;

    public IndeterminateCheckBox(Context context) { super(context); }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    public IndeterminateCheckBox(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public boolean isIndeterminate() { return indeterminate; }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            refreshDrawableState();
        }
    }

    /** null while indeterminate, otherwise whether it is checked. */
    public Boolean getState() { return indeterminate ? null : isChecked(); }

    @Override
    public void setChecked(boolean checked) {
        boolean wasIndeterminate = indeterminate;
        indeterminate = false;
        super.setChecked(checked);
        if (wasIndeterminate) refreshDrawableState();
    }

    @Override
    public void toggle() {
        if (indeterminate) setChecked(true);
        else super.toggle();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (indeterminate) mergeDrawableStates(state, STATE_INDETERMINATE);
        return state;
    }
}
