package app.reader.newspaper;

import model.CodeName;

/** A category the catalog's newspapers can be filtered by: its code and display name, with the number of titles. */
public class NewspaperCategory extends CodeName {
    public final int count;

    public NewspaperCategory(String code, String name, int count) {
        super(code, name);
        this.count = count;
    }
}
