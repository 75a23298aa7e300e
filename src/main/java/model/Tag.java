package model;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** A tag of an article; opening it shows the home feed section of that tag. */
public class Tag extends HomeFeedSection {
    public Tag(String id, String name) {
        super(id, name, null, null);
    }
}
