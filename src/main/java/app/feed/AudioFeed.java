package app.feed;

/** The audio (listen) feed of an article flow; the reading component injects the tag images its articles fall back on. */
public class AudioFeed {
    public tips.TipsSource alerts;
}
