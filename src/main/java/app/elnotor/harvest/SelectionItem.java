/*
 * Plain holder pairing an integer id with a label and a code.
 */
package app.elnotor.harvest;

public class SelectionItem {
    public int id;
    public String label;
    public String code;
}
