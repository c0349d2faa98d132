/*
 * Plain holder for a label, a string value, a nullable amount and a note.
 */
package app.elnotor.harvest;

public class FilterEntry {
    public String label;
    public String value;
    public Double amount;
    public String note;
}
