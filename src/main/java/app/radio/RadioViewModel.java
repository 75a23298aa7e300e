/*
 * Holds the playback-side state of the radio screen and reaches the media service through a
 * MediaConnection. Events, pager states and commands each travel through their own channel,
 * exposed as a Flow that the screen collects, while radio states go through the state LiveData
 * instead. A SectionsProvider supplied by callers gives the sections and articles from which
 * buildSections makes the table of contents and getPlaylist the current list. canOpen pauses
 * playback and emits a buying request when an article is locked. onCleared, or release after a
 * failure, ends the subscriptions and closes the media connection.
 */
package app.radio;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.download.Edition;
import app.evlenix.ReadingSessionTracker;

import articles.Article;
import articles.ArticleContent;

import com.evsanor.pressreader.android.core.Service;

import flows.FlowEmitter;

import media.MediaConnection;

import menu.MenuItem2;

import kotlin.jvm.functions.Function0;

import pdf.PdfController;

import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

import radiodata.ArticleItem;
import radiodata.BuyingRequest;
import radiodata.SectionArticles;

import sections.SectionsProvider;

import java.util.ArrayList;
import java.util.List;

public final class RadioViewModel extends ViewModel implements ArticleAccessChecker {
    /**
     * Replaced by every call to buildSections. It is null until the first call, and null again
     * whenever no sections are available.
     */
    public ArrayList sectionItems;
    public PdfController pdfController;
    public Edition libraryItem;
    /**
     * This field is public and is not assigned in this class. Each method here that reads it
     * (buildSections, getPlaylist, onCleared) treats null as meaning there are no sections.
     */
    public SectionsProvider sectionsProvider;
    public int currentPosition;
    public boolean started;
    public ArticleItem radioItem;
    /** The article being played; its cover comes through its bitmapSubject. */
    public app.articles.ArticleItem currentArticle;
    public final MediaConnection serviceConnection;
    public final ServiceManager serviceManager;
    public final ReadingSessionTracker readingMapHelper;
    private final kotlin.Lazy mediaController;
    public final kotlin.Lazy service;
    public final kotlin.Lazy session;
    public final kotlin.Lazy browser;
    /**
     * Each of these channels is paired with a Flow built by receiveAsFlow. With receiveAsFlow,
     * each element reaches only one collector, so two collectors of the same flow split the values
     * between them rather than both seeing all of them.
     */
    public final kotlinx.coroutines.channels.Channel eventsChannel;
    public final kotlinx.coroutines.flow.Flow events;
    public final kotlinx.coroutines.channels.Channel statesChannel;
    public final kotlinx.coroutines.flow.Flow states;
    public final kotlinx.coroutines.channels.Channel commandsChannel;
    public final kotlinx.coroutines.flow.Flow commands;
    public int sectionIndex;
    /**
     * Cleared by both release and onCleared.
     */
    public final eo.a_2 disposables;
    public final ChildrenCallback childrenCallback;
    /** The episode playing now; null until the first playback info arrives. */
    public fj.PlaybackInfo.Episode episode;
    /** The index of the section whose change was posted last; -1 before any. */
    public int currentSectionIndex = -1;
    /** Reads texts with the application context of the media connection. */
    public final ResourceManager resourceProvider;
    /** What the screen shows: the state set last. */
    public final androidx.lifecycle.MutableLiveData<RadioState> state = new androidx.lifecycle.MutableLiveData<>();
    /** Whether the player plays now; set by the playback-state observer. */
    public boolean isPlaying;

    final class BrowserProvider extends Lambda implements Function0 {
        BrowserProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RadioViewModel.this.serviceConnection.browserState;
        }
    }

    public static final class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {
        @Override
        public final void onChildrenLoaded(String str, List<MediaBrowserCompat.MediaItem> list) {
            Intrinsics.f(str, "parentId");
            Intrinsics.f(list, "children");
        }
    }

    final class MediaControllerProvider extends Lambda implements Function0 {
        MediaControllerProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Returns null when the connection has no controller yet, so callers of
            // getMediaController must check for null, as canOpen does.
            MediaControllerCompat controller = RadioViewModel.this.serviceConnection.mediaController;
            if (controller != null) {
                return controller.getTransportControls();
            }
            return null;
        }
    }

    final class ServiceProvider extends Lambda implements Function0 {
        ServiceProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RadioViewModel.this.serviceConnection.service;
        }
    }

    final class SessionProvider extends Lambda implements Function0 {
        SessionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RadioViewModel.this.serviceConnection.session;
        }
    }

    public RadioViewModel(MediaConnection mediaConnection, ServiceManager serviceManager, ReadingSessionTracker readingSessionTracker) {
        Intrinsics.f(mediaConnection, "serviceConnection");
        Intrinsics.f(serviceManager, "serviceManager");
        Intrinsics.f(readingSessionTracker, "readingMapHelper");
        this.serviceConnection = mediaConnection;
        this.serviceManager = serviceManager;
        this.readingMapHelper = readingSessionTracker;
        this.mediaController = (kotlin.Lazy) cp.e_2.b(new MediaControllerProvider());
        this.service = (kotlin.Lazy) cp.e_2.b(new ServiceProvider());
        this.session = (kotlin.Lazy) cp.e_2.b(new SessionProvider());
        this.browser = (kotlin.Lazy) cp.e_2.b(new BrowserProvider());
        // All three channels are created with the same arguments, so events, states and commands
        // behave alike apart from their element types.
        kotlinx.coroutines.channels.Channel eventsSource = hs.i_2.a(-1, null, 6);
        this.eventsChannel = (kotlinx.coroutines.channels.Channel) eventsSource;
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventsSource);
        kotlinx.coroutines.channels.Channel statesSource = hs.i_2.a(-1, null, 6);
        this.statesChannel = (kotlinx.coroutines.channels.Channel) statesSource;
        this.states = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(statesSource);
        kotlinx.coroutines.channels.Channel commandsSource = hs.i_2.a(-1, null, 6);
        this.commandsChannel = (kotlinx.coroutines.channels.Channel) commandsSource;
        this.commands = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(commandsSource);
        this.sectionIndex = -1;
        this.disposables = new eo.a_2();
        this.childrenCallback = new ChildrenCallback();
        // Built once from the media connection's context.
        this.resourceProvider = new ResourceManager(mediaConnection.getContext());
    }

    /**
     * LiveData.setValue must run on the main thread. Observers are given only the latest value, so
     * a state set and then replaced before they run is never seen.
     */
    public final void setState(RadioState radioState) {
        this.state.setValue(radioState);
    }

    /** The same as emitEvent. */
    public final void postEvent(RadioEvent radioEvent) {
        emitEvent(radioEvent);
    }

    /**
     * Builds one MenuItem2 per section, holding its title, its article count as text, and whether
     * it is the current section. For example, with sections A (3 articles) and B (5 articles) and
     * a current index of 1, the items are (A, "3", false) and (B, "5", true).
     */
    public final void buildSections() {
        ArrayList items = null;
        SectionsProvider sectionsProvider = this.sectionsProvider;
        if (sectionsProvider != null) {
            Iterable<SectionArticles> sections = sectionsProvider.getSections();
            if (sections != null) {
                items = new ArrayList(dp.m_2.Z0(sections));
                int i = 0;
                for (SectionArticles sectionArticles : sections) {
                    int i2 = i + 1;
                    String title = sectionArticles.title;
                    SectionsProvider sectionsProvider2 = this.sectionsProvider;
                    List<ArticleItem> articles;
                    if (sectionsProvider2 != null) {
                        articles = sectionsProvider2.getArticles(i);
                    } else {
                        articles = null;
                    }
                    String valueOf = String.valueOf(articles != null ? Integer.valueOf(articles.size()) : null);
                    SectionsProvider sectionsProvider3 = this.sectionsProvider;
                    // The current-section flag compares the provider's current index with the
                    // position i, so at most one item is marked.
                    items.add(new MenuItem2(0, title, valueOf, (sectionsProvider3 != null ? sectionsProvider3.getCurrentIndex() : -1) == i, null));
                    i = i2;
                }
            }
        }
        // Assigned even when it is null, so a missing provider or missing sections wipe out a list
        // built earlier.
        this.sectionItems = items;
    }

    /** The table of contents (one menu item per section); null while there are no sections. */
    public final ArrayList getTableOfContents() {
        return this.sectionItems;
    }

    /** The articles of the section being read; null without sections. */
    public final List<ArticleItem> getPlaylist() {
        SectionsProvider provider = this.sectionsProvider;
        // Gives the articles at the provider's current index. For example, with a current index of
        // 1 it returns the list of section 1, the same one that buildSections counts for that
        // item.
        return provider != null ? provider.getArticles(provider.getCurrentIndex()) : null;
    }

    public final void emitEvent(RadioEvent radioEvent) {
        FlowEmitter.emit(this.eventsChannel, e9.a_2.u(this), radioEvent);
    }

    /**
     * This overload goes to the states channel and so to getRadioState collectors. The RadioState
     * overload below goes to the state LiveData instead.
     */
    public final void emitRadioState(Page page) {
        FlowEmitter.emit(this.statesChannel, e9.a_2.u(this), page);
    }

    /** Shows a radio state (playback, buffering) the same way as setState. */
    public final void emitRadioState(RadioState radioState) {
        setState(radioState);
    }

    /** The pager states (states channel), under the name the screen collects. */
    public final kotlinx.coroutines.flow.Flow getRadioState() {
        return this.states;
    }

    /** The commands channel, under the name the screen collects. */
    public final kotlinx.coroutines.flow.Flow getDataState() {
        return this.commands;
    }

    /** The events channel, under the name the screen collects. */
    public final kotlinx.coroutines.flow.Flow getEventState() {
        return this.events;
    }

    /** The connection's session token, read when first used. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<androidx.lifecycle.LiveData<android.support.v4.media.session.MediaSessionCompat.Token>> getSessionLazy() {
        return (kotlin.Lazy<androidx.lifecycle.LiveData<android.support.v4.media.session.MediaSessionCompat.Token>>) this.session;
    }

    /** Whether the connection's browser is connected, read when first used. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<androidx.lifecycle.LiveData<Boolean>> getBrowserLazy() {
        return (kotlin.Lazy<androidx.lifecycle.LiveData<Boolean>>) this.browser;
    }

    /** The connected media service, read when first used. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<androidx.lifecycle.LiveData<android.content.ComponentName>> getServiceLazy() {
        return (kotlin.Lazy<androidx.lifecycle.LiveData<android.content.ComponentName>>) this.service;
    }

    /** True while the session reads or is about to (the playback state the connection follows: playing or buffering). */
    public final boolean isConnected() {
        // The value is null before the connection has reported any playback state, and the method
        // then returns false.
        PlaybackStateCompat state = this.serviceConnection.playbackState.getValue();
        return state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    public final MediaControllerCompat.TransportControls getMediaController() {
        return (MediaControllerCompat.TransportControls) this.mediaController.getValue();
    }

    /**
     * Returns false only when the article object exists and is not accessible; an article item
     * with no article object can be opened. In the blocked case, playback is paused if a
     * controller exists. A buying request is emitted only when the service manager has a service,
     * but false is returned either way.
     */
    @Override
    public final boolean canOpen(ArticleItem articleItem) {
        String str;
        Intrinsics.f(articleItem, "article");
        boolean z2 = false;
        Article article = articleItem.article;
        if (article != null && !article.isAccessible()) {
            z2 = true;
        }
        if (z2) {
            MediaControllerCompat.TransportControls controls = getMediaController();
            if (controls != null) {
                controls.pause();
            }
            Service service = this.serviceManager.getService();
            if (service != null) {
                StringBuilder sb = new StringBuilder();
                ArticleContent content = articleItem.article.content;
                String str2 = null;
                if (content != null) {
                    str = content.getTitle();
                } else {
                    str = null;
                }
                sb.append(str);
                ArticleContent content2 = articleItem.article.content;
                if (content2 != null) {
                    str2 = content2.getSubtitle();
                }
                sb.append(str2);
                // The request text is the title followed directly by the subtitle, with no
                // separator, so "Title" and "Sub" become "TitleSub".
                emitEvent(new RadioEvent.IssueBuyingRequired(new BuyingRequest(sb.toString(), service)));
            }
            return false;
        }
        return true;
    }

    /** Stops following the radio after a failure: the subscriptions end and the media connection closes. */
    public final void release() {
        // Does only the first two steps of onCleared. It does not unsubscribe the browser, flush
        // the reading tracker or close the sections provider.
        this.disposables.d();
        this.serviceConnection.disconnect();
    }

    /** The same as emitEvent. */
    public final void sendEvent(RadioEvent radioEvent) {
        emitEvent(radioEvent);
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
        this.serviceConnection.disconnect();
        MediaBrowserCompat mediaBrowser = this.serviceConnection.mediaBrowser;
        if (TextUtils.isEmpty("parentId")) {
            throw new IllegalArgumentException("parentId is empty");
        }
        // Removes the childrenCallback subscription under the "parentId" key.
        mediaBrowser.unsubscribe("parentId", this.childrenCallback);
        // Reading-session data is flushed before the sections provider is closed, which is the
        // last step.
        this.readingMapHelper.flush();
        SectionsProvider sectionsProvider = this.sectionsProvider;
        if (sectionsProvider != null) {
            sectionsProvider.close();
        }
    }
}
