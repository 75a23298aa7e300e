package app.featured;

import com.google.gson.Gson;

/**
 * Requests of the featured content of the hub, read with the Gson it is given.
 * The request paths are not named in the code yet, so no request is made here so far.
 */
public final class FeaturedApi {
    public final Gson gson;

    public FeaturedApi(Gson gson) {
        this.gson = gson;
    }
}
