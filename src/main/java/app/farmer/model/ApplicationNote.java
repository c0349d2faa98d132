package app.farmer.model;

/**
 * Data holder for an attribute's name and its value.
 */
public class ApplicationNote {

    public String name;
    public String value;
}
