package player;

import android.content.Context;

import radiodata.ArticleItem;

/**
 * Plays radio articles one at a time through its engine, from a position in the current article,
 * and tells its listener the playback state and the article being played.
 */
public final class RadioPlayer {
    /** The audio engine that reads an article aloud. */
    public interface Engine {
        void play(Context context, ArticleItem item);

        void stop();
    }

    public interface Listener {
        void onStateChanged(int state);

        void onItemChanged(ArticleItem item);
    }

    public final Context context;
    public Engine player;
    public Listener listener;
    /** Position in the current article, in milliseconds. */
    public long position;
    public ArticleItem currentItem;
    /** The playback state, one of the PlaybackStateCompat.STATE_* values (6 = buffering). */
    public int state;

    public RadioPlayer(Context context, Engine player) {
        this.context = context;
        this.player = player;
    }

    public void updateState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public void onItemChanged(ArticleItem item) {
        if (listener != null) {
            listener.onItemChanged(item);
        }
    }
}
