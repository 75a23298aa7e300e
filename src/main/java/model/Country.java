package model;

/** A country of the catalog search filters: its code and display name. */
public class Country extends CodeName {
    public Country(String code, String name) {
        super(code, name);
    }
}
