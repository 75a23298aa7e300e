package app.reader.newspaper;

import model.CodeName;

/** A language the catalog's newspapers can be filtered by: its code and display name, with the number of titles. */
public class NewspaperLanguage extends CodeName {
    public final int count;

    public NewspaperLanguage(String code, String name, int count) {
        super(code, name);
        this.count = count;
    }
}
