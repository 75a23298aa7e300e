package feed;

/** The push settings of the feeds (the page viewer's dateFormatter binding). */
public class PushSettings {
}
