package model;

/** A language of the catalog search filters: its code and display name. */
public class Language extends CodeName {
    public Language(String code, String name) {
        super(code, name);
    }
}
