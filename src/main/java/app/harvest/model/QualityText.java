/*
 * Pairs a display label with a code; it has no behavior.
 */
package app.harvest.model;

public class QualityText {
    public String label;
    public String code;
}
