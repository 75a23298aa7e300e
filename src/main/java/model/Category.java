package model;

/** A category of the catalog search filters: its code and display name. */
public class Category extends CodeName {
    public Category(String code, String name) {
        super(code, name);
    }
}
