package app.reader.newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** A section of the publications hub that opens a list of titles: its title and its filter. */
public final class SectionItem {
    public final String title;
    public final NewspaperFilter filter;

    public SectionItem(String title, NewspaperFilter filter) {
        this.title = title;
        this.filter = filter;
    }
}
