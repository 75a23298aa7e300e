package com.evsanor.pressreader.android.radio.v2.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

import app.component2.AppContainer;
import app.radio.RadioScreenAction;
import articles.Article;
import bus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import playback.PlaybackEvent;
import playback.PlaybackStopped;
import player.RadioPlayer;
import radiodata.ArticleItem;

/**
 * The radio's media browser service (media.MediaConnection binds to it). It reads articles aloud
 * with text to speech in a media session: the article to read comes as a PlaybackEvent on the event
 * bus, the screen drives it through the session's transport controls (play, pause, stop, ±15 s,
 * seek, next, speed) and the custom command RadioScreenAction.COMMAND_TTS_READY, and it reports
 * the playback state, the article (metadata) and the articles handed so far (queue) on the session.
 * Positions are milliseconds at normal speed, estimated from the text length.
 */
public class RadioService extends MediaBrowserServiceCompat
        implements RadioPlayer.Engine, RadioPlayer.Listener, TextToSpeech.OnInitListener {
    /** The browse root; the id RadioViewModel unsubscribes from. */
    public static final String ROOT_ID = "parentId";
    /** Reading speed at rate 1.0, used to turn text into time. */
    static final int CHARS_PER_SECOND = 15;
    static final long SKIP_MS = 15000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ArticleItem> queue = new ArrayList<>();
    private MediaSessionCompat session;
    private RadioPlayer radioPlayer;
    private TextToSpeech tts;
    private boolean ttsReady;
    private Disposable events;
    /** The reading rate: the stored one (the radio screen's speed button stores it in percent). */
    private float speed = AppContainer.get().settings().playbackRate() / 100f;
    /** The paragraphs of the current article, the position (ms) each starts at and its end (0 while none is loaded). */
    private List<String> paragraphs = new ArrayList<>();
    private long[] starts = new long[1];

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, "RadioService");
        session.setCallback(new SessionCallback());
        setSessionToken(session.getSessionToken());
        radioPlayer = new RadioPlayer(this, this);
        radioPlayer.listener = this;
        radioPlayer.updateState(PlaybackStateCompat.STATE_NONE);
        tts = new TextToSpeech(this, this);
        // A started article restarts from its beginning; a stop event leaves the current one as it is.
        events = EventBus.instance.ofType(PlaybackEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.getState() != PlaybackStopped.INSTANCE) {
                        handOver(event.getItem());
                    }
                });
    }

    @Override
    public void onDestroy() {
        events.dispose();
        stop();
        tts.shutdown();
        session.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Only the app itself may browse the radio.
        return getPackageName().equals(clientPackageName) ? new BrowserRoot(ROOT_ID, null) : null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        for (ArticleItem item : queue) {
            items.add(new MediaBrowserCompat.MediaItem(describe(item), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        result.sendResult(items);
    }

    @Override
    public void onInit(int status) {
        ttsReady = status == TextToSpeech.SUCCESS;
        if (!ttsReady) {
            radioPlayer.updateState(PlaybackStateCompat.STATE_ERROR);
            return;
        }
        tts.setSpeechRate(speed);
        tts.setOnUtteranceProgressListener(new Progress());
        // An article handed before the engine was ready is read now.
        if (radioPlayer.currentItem != null && radioPlayer.state == PlaybackStateCompat.STATE_BUFFERING) {
            play(this, radioPlayer.currentItem);
        }
    }

    /** Plays an article from its start, as the one handed last. */
    void handOver(ArticleItem item) {
        if (item != null && !queue.contains(item)) {
            queue.add(item);
            session.setQueue(queueItems());
            notifyChildrenChanged(ROOT_ID);
        }
        radioPlayer.position = 0;
        radioPlayer.currentItem = item;
        radioPlayer.player.stop();
        radioPlayer.player.play(radioPlayer.context, item);
        radioPlayer.updateState(PlaybackStateCompat.STATE_BUFFERING);
        radioPlayer.onItemChanged(item);
    }

    /** Engine: reads the article from the player's position; waits while the engine is not ready. */
    @Override
    public void play(Context context, ArticleItem item) {
        paragraphs = textOf(item);
        starts = new long[paragraphs.size() + 1];
        for (int i = 0; i < paragraphs.size(); i++) {
            starts[i + 1] = starts[i] + paragraphs.get(i).length() * 1000L / CHARS_PER_SECOND;
        }
        if (!ttsReady) {
            return;
        }
        session.setActive(true);
        int first = paragraphAt(radioPlayer.position);
        if (first >= paragraphs.size()) {
            handler.post(this::articleDone);
            return;
        }
        for (int i = first; i < paragraphs.size(); i++) {
            tts.speak(paragraphs.get(i), i == first ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, String.valueOf(i));
        }
    }

    @Override
    public void stop() {
        if (ttsReady) {
            tts.stop();
        }
    }

    @Override
    public void onStateChanged(int state) {
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setActions(actions)
                .setState(state, radioPlayer.position, state == PlaybackStateCompat.STATE_PLAYING ? speed : 0f);
        if (state == PlaybackStateCompat.STATE_ERROR) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, "Text to speech is not available");
        }
        session.setPlaybackState(builder.build());
    }

    @Override
    public void onItemChanged(ArticleItem item) {
        MediaDescriptionCompat description = describe(item);
        session.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, String.valueOf(description.getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle() != null ? description.getSubtitle().toString() : null)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, starts[starts.length - 1])
                .build());
    }

    /** Moves to a position of the current article; reading goes on from there if it was reading. */
    void seek(long position) {
        radioPlayer.position = Math.max(0L, Math.min(position, starts[starts.length - 1]));
        if (radioPlayer.state == PlaybackStateCompat.STATE_PLAYING && radioPlayer.currentItem != null) {
            play(this, radioPlayer.currentItem);
        }
        radioPlayer.updateState(radioPlayer.state);
    }

    /**
     * The end of an article: the next handed article of its section follows, or the radio stops at the end
     * and says so on the bus (the screen then hands the section's next article).
     */
    void articleDone() {
        int next = queue.indexOf(radioPlayer.currentItem) + 1;
        if (next > 0 && next < queue.size() && queue.get(next).sectionIndex == radioPlayer.currentItem.sectionIndex) {
            handOver(queue.get(next));
        } else {
            radioPlayer.position = starts[starts.length - 1];
            radioPlayer.updateState(PlaybackStateCompat.STATE_STOPPED);
            EventBus.instance.post(new PlaybackEvent(PlaybackStopped.INSTANCE, radioPlayer.currentItem));
        }
    }

    int paragraphAt(long position) {
        int i = 0;
        while (i < paragraphs.size() && starts[i + 1] <= position) {
            i++;
        }
        return i;
    }

    /** What is read of an article: its title, subtitle and body paragraphs, the empty ones left out. */
    static List<String> textOf(ArticleItem item) {
        List<String> text = new ArrayList<>();
        Article article = item != null ? item.article : null;
        if (article != null) {
            addText(text, article.getTitle(false) != null ? article.getTitle(false).text : null);
            addText(text, article.getSubhead() != null ? article.getSubhead().text : null);
            if (article.getBodyLines() != null) {
                for (String line : article.getBodyLines()) {
                    addText(text, line);
                }
            }
        }
        return text;
    }

    private static void addText(List<String> text, String line) {
        if (line != null && !line.trim().isEmpty()) {
            text.add(line.trim());
        }
    }

    static MediaDescriptionCompat describe(ArticleItem item) {
        Article article = item != null ? item.article : null;
        return new MediaDescriptionCompat.Builder()
                .setMediaId(article != null ? article.getArticleId() : null)
                .setTitle(article != null && article.getTitle(false) != null ? article.getTitle(false).text : null)
                .setSubtitle(article != null && article.getSubhead() != null ? article.getSubhead().text : null)
                .build();
    }

    private List<MediaSessionCompat.QueueItem> queueItems() {
        List<MediaSessionCompat.QueueItem> items = new ArrayList<>();
        for (int i = 0; i < queue.size(); i++) {
            items.add(new MediaSessionCompat.QueueItem(describe(queue.get(i)), i));
        }
        return items;
    }

    /** Follows the engine: a paragraph started moves the position, the last one done ends the article. */
    final class Progress extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            handler.post(() -> {
                int i = Integer.parseInt(utteranceId);
                if (i < paragraphs.size()) {
                    radioPlayer.position = Math.max(radioPlayer.position, starts[i]);
                }
                radioPlayer.updateState(PlaybackStateCompat.STATE_PLAYING);
            });
        }

        @Override
        public void onDone(String utteranceId) {
            handler.post(() -> {
                if (Integer.parseInt(utteranceId) == paragraphs.size() - 1
                        && radioPlayer.state == PlaybackStateCompat.STATE_PLAYING) {
                    articleDone();
                }
            });
        }

        @Override
        public void onError(String utteranceId) {
            handler.post(() -> radioPlayer.updateState(PlaybackStateCompat.STATE_ERROR));
        }
    }

    final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (radioPlayer.currentItem == null) {
                return;
            }
            if (radioPlayer.position >= starts[starts.length - 1]) {
                radioPlayer.position = 0;
            }
            play(RadioService.this, radioPlayer.currentItem);
            radioPlayer.updateState(ttsReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_BUFFERING);
        }

        @Override
        public void onPause() {
            stop();
            radioPlayer.updateState(PlaybackStateCompat.STATE_PAUSED);
        }

        @Override
        public void onStop() {
            stop();
            radioPlayer.position = 0;
            radioPlayer.updateState(PlaybackStateCompat.STATE_STOPPED);
            session.setActive(false);
        }

        @Override
        public void onRewind() {
            seek(radioPlayer.position - SKIP_MS);
        }

        @Override
        public void onFastForward() {
            seek(radioPlayer.position + SKIP_MS);
        }

        @Override
        public void onSeekTo(long pos) {
            seek(pos);
        }

        @Override
        public void onSkipToNext() {
            stop();
            articleDone();
        }

        @Override
        public void onSetPlaybackSpeed(float rate) {
            speed = rate;
            if (ttsReady) {
                tts.setSpeechRate(rate);
            }
            // The new rate applies to what is spoken from now on.
            seek(radioPlayer.position);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (RadioScreenAction.COMMAND_TTS_READY.equals(command)) {
                // The speech data was installed: a new engine picks it up and reads on.
                tts.shutdown();
                ttsReady = false;
                if (radioPlayer.currentItem != null) {
                    radioPlayer.updateState(PlaybackStateCompat.STATE_BUFFERING);
                }
                tts = new TextToSpeech(RadioService.this, RadioService.this);
            }
        }
    }
}
