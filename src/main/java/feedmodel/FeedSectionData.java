package feedmodel;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** A feed section as the server sends it (id, display name, locale, item limit). */
public class FeedSectionData extends HomeFeedSection {

    public FeedSectionData(String id, String name, String locale, Integer limit) {
        super(id, name, locale, limit);
    }
}
