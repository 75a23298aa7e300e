package fj;

import java.util.Date;

/** What the radio plays now: the episode (its publish date and subtitle). */
public class PlaybackInfo {
    public final Episode episode;

    public PlaybackInfo(Episode episode) {
        this.episode = episode;
    }

    public static class Episode {
        public final String title;
        public final String subtitle;
        public final Date publishDate;

        public Episode(String title, String subtitle, Date publishDate) {
            this.title = title;
            this.subtitle = subtitle;
            this.publishDate = publishDate;
        }
    }
}
