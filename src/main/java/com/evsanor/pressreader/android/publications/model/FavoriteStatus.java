package com.evsanor.pressreader.android.publications.model;

/**
 * Whether a publication is among the user's favourites, with its title for the screen. confirmed
 * is true when the value came from the server, false when it fell back to the stored flag.
 */
public final class FavoriteStatus {
    public final boolean isFavorite;
    public final String title;
    public final boolean confirmed;

    public FavoriteStatus(boolean isFavorite, String title, boolean confirmed) {
        this.isFavorite = isFavorite;
        this.title = title;
        this.confirmed = confirmed;
    }
}
