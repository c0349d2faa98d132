/*
 * SelectableItem plus free-text description and subtitle fields.
 */
package app.ui.calc;

public class LabeledItem extends SelectableItem {
    public String description;
    public String subtitle;

}
