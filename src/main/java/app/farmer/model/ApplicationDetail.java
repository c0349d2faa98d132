package app.farmer.model;

/**
 * Data holder pairing a titled value with its unit.
 */
public class ApplicationDetail {

    public String title;
    public String value;
    public String unit;
}
