package sections;

import java.util.ArrayList;
import java.util.List;

import radiodata.ArticleItem;
import radiodata.SectionArticles;

/** The sections of the issue the radio plays, and which one is playing. */
public class SectionsProvider {
    public final List<SectionArticles> sections;
    public int currentIndex;

    public SectionsProvider(List<SectionArticles> sections) {
        this.sections = new ArrayList<>(sections);
    }

    public Iterable<SectionArticles> getSections() {
        return sections;
    }

    /** The articles of the section at the index; null for an index out of range. */
    public List<ArticleItem> getArticles(int index) {
        return index >= 0 && index < sections.size() ? sections.get(index).articles : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The section's articles are let go when the radio closes. */
    public void close() {
        sections.clear();
        currentIndex = -1;
    }
}
