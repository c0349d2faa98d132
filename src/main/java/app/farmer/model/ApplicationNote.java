package app.farmer.model;

/**
 * Data holder for a note's text and its author.
 */
public class ApplicationNote {

    public String text;
    public String author;
}
