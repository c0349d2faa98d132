/*
 * Plain holder of an id, a label and a nullable selected flag.
 */
package app.farmer.model;

public class ApplicationOption {

    public Integer id;
    public String label;
    public Boolean selected;
}
