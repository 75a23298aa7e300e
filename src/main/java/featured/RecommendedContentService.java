package featured;

import com.google.gson.Gson;

/** Reads the recommended featured content of the server; gson parses its answers. */
public final class RecommendedContentService {
    public final Gson gson;

    public RecommendedContentService(Gson gson) {
        this.gson = gson;
    }
}
