/*
 * Text watcher for an AdvancedEditText with two jobs. onTextChanged shows the clear icon while the
 * field has text and removes it when empty, but only while the field is enabled and
 * isClearIconAbsent holds. afterTextChanged, for language codes my-MM or my, consults the shared
 * TextWidthProbe and, when its fitsSameWidth is true, replaces the text with ZawgyiConverter's
 * output and puts the cursor at the end.
 */
package app.ui.calc;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.util.TextWidthProbe;
import app.util.ZawgyiConverter;

public class ZawgyiTextWatcher implements TextWatcher {

    public final AdvancedEditText editText;

    public ZawgyiTextWatcher(final AdvancedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    @Override
    public void onTextChanged(final CharSequence part, final int start, final int before, final int count) {
        if (editText.isEnabled() && AdvancedEditText.isClearIconAbsent(editText)) {
            final Drawable img = editText.getText().toString().equals("") ? null:editText.clearIcon;
            editText.setCompoundDrawables(null, null, img, null);
        }
    }

    @Override
    public void afterTextChanged(final Editable rawText) {
        // Null, empty or whitespace-only text is left as is.
        if (rawText == null || rawText.toString().trim().isEmpty()) {
            return;
        }

        if (editText.languageCode.equalsIgnoreCase("my-MM") || editText.languageCode.equalsIgnoreCase("my")) {

            // the detector is created lazily and shared
            if (TextWidthProbe.instance == null) {
                TextWidthProbe.instance = new TextWidthProbe(editText.context);
            }
            final Boolean result = TextWidthProbe.instance.fitsSameWidth;

            // A probe that has not set fitsSameWidth makes this throw during the edit; false
            // leaves the text unchanged.
            if(result == null)
                throw new UnsupportedOperationException("ZawgyiDetector is not initialized");
            else if (result == true) {
                final String zawgyiText = ZawgyiConverter.convert(rawText.toString());
                rawText.toString();

                // Detaching first keeps setText from calling afterTextChanged on this watcher
                // again and converting the text it just wrote.
                editText.removeTextChangedListener(this);
                editText.setText(zawgyiText);
                editText.setSelection(zawgyiText.length());
                editText.addTextChangedListener(this);
            }
        }
    }
}
