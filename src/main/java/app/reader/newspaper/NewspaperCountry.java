package app.reader.newspaper;

import model.CodeName;

/** A country the catalog's newspapers can be filtered by: its code and display name, with the number of titles. */
public class NewspaperCountry extends CodeName {
    public final int count;

    public NewspaperCountry(String code, String name, int count) {
        super(code, name);
        this.count = count;
    }
}
