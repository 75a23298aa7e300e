package publications;

import java.util.List;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;

/** The featured content of the hub; featuredState is the state of the last load. */
public class FeaturedRepository {

    public LoadState<List<FeaturedContent>> featuredState = new LoadState.LoadStateIdle<>();
}
