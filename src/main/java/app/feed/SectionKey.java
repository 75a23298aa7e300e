package app.feed;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/**
 * The key that opens a home feed section: its id and title, and its weight among the sections
 * (0 when it is opened on its own).
 */
public final class SectionKey extends HomeFeedSection {
    public final double weight;

    public SectionKey(String id, String title, double weight) {
        super(id, title, null, null);
        this.weight = weight;
    }
}
