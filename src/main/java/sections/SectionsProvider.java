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

    /** The reading speed in percent of normal (50 to 200), as the speed control last set it. */
    public int speed = 100;

    /** Moves on to the next section; stays on the last one. */
    public void skip() {
        if (currentIndex < sections.size() - 1) {
            currentIndex++;
        }
    }

    /** Goes back to the section before; stays on the first one. */
    public void previous() {
        if (currentIndex > 0) {
            currentIndex--;
        }
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(50, Math.min(200, speed));
    }

    /** The section's articles are let go when the radio closes. */
    public void close() {
        sections.clear();
        currentIndex = -1;
    }
}
