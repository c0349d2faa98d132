/*
 * Holds the labels and values of one dropdown field together with the user's current choice. Both
 * lists start with the same select prompt at index 0, so real entries begin at position 1.
 */
package app.farmer.register;

import android.content.Context;

import com.lanterel.smartfarm.R;

import java.util.ArrayList;
import java.util.List;

public class DropdownModel {
    public String fieldName;
    public String label;
    public String placeholder;
    public List<String> labels;
    public List<String> values;
    public String selected;
    public int index;

    public DropdownModel(Context c, String label) {
        // The constructor's label argument is stored as the field name; the label field itself is
        // left unset.
        fieldName = label;
        this.index = index;
        this.labels = new ArrayList<>();
        this.values = new ArrayList<>();
        labels.add(c.getString(R.string.selectLabel));
        values.add(c.getString(R.string.selectLabel));
    }
}
