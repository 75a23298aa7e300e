package featured;

import app.auth2.LoadState;

import com.evsanor.pressreader.android.publications.model.Document;

import java.util.List;

/**
 * Loads the recommended featured content. content holds the last answer's documents; documents keeps
 * the last loaded documents for searches (null until a load ended).
 */
public final class FeaturedContentLoader {
    public static List<Document> documents;

    public LoadState<List<Document>> content = new LoadState.LoadStateIdle<>();
}
