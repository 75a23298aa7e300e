package feed;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** Hears of each home feed section that has been loaded. */
public interface HomeFeedListener {
    void onSection(HomeFeedSection section);
}
