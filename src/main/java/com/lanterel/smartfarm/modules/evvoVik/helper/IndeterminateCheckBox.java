package com.lanterel.smartfarm.modules.evvoVik.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box with a third, "partly checked" state: a farmer row whose plots are only partly
 * selected. The indeterminate state is shown by dimming the box and ends with any setChecked.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {

    public boolean indeterminate;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        setAlpha(indeterminate ? 0.5f : 1f);
        if (indeterminate) {
            super.setChecked(true);
        }
    }


    @Override
    public void setChecked(boolean checked) {
        indeterminate = false;
        setAlpha(1f);
        super.setChecked(checked);
    }
}
