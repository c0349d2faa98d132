package app.farmer.model;

/**
 * Data holder for a product's name, quantity (with its unit) and type.
 */
public class ApplicationDetail {

    public String name;
    public String quantity;
    public String type;
}
