/*
 * Mutable row model; MultiSelectSpinner and its filter use label and checked.
 */
package app.ui.calc;

public class SelectableItem {
    public int level;
    public String label;
    public boolean checked;
    public int flags;
    public int position;
    public int count;

}
