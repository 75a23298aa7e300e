package media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The radio screen's connection to the app's media browser service: it connects a
 * MediaBrowserCompat, and once connected builds a MediaControllerCompat on the service's session
 * and publishes the session's playback state, metadata and queue as LiveData.
 */
public class MediaConnection {
    public final MediaBrowserCompat mediaBrowser;
    /** The controller of the service's session; null until connected and after release. */
    public MediaControllerCompat mediaController;
    /** True while the browser is connected to the service. */
    public final MutableLiveData<Boolean> browserState = new MutableLiveData<>(Boolean.FALSE);
    /** The component of the connected service; null while not connected. */
    public final MutableLiveData<ComponentName> service = new MutableLiveData<>();
    /** The token of the service's media session; null while not connected. */
    public final MutableLiveData<MediaSessionCompat.Token> session = new MutableLiveData<>();
    public final MutableLiveData<PlaybackStateCompat> playbackState = new MutableLiveData<>();
    public final MutableLiveData<MediaMetadataCompat> metadata = new MutableLiveData<>();
    public final MutableLiveData<List<MediaSessionCompat.QueueItem>> queue = new MutableLiveData<>();

    private final Context context;
    private final ComponentName serviceComponent;

    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState.postValue(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat data) {
            metadata.postValue(data);
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> items) {
            queue.postValue(items);
        }

        @Override
        public void onSessionDestroyed() {
            release();
        }
    };

    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            MediaSessionCompat.Token token = mediaBrowser.getSessionToken();
            MediaControllerCompat controller = new MediaControllerCompat(context, token);
            controller.registerCallback(controllerCallback);
            mediaController = controller;
            playbackState.postValue(controller.getPlaybackState());
            metadata.postValue(controller.getMetadata());
            queue.postValue(controller.getQueue());
            session.postValue(token);
            service.postValue(serviceComponent);
            browserState.postValue(Boolean.TRUE);
        }

        @Override
        public void onConnectionSuspended() {
            release();
        }

        @Override
        public void onConnectionFailed() {
            release();
        }
    };

    /** The application context the connection binds with. */
    public Context getContext() {
        return context;
    }

    public MediaConnection(Context context, ComponentName serviceComponent) {
        this.context = context.getApplicationContext();
        this.serviceComponent = serviceComponent;
        this.mediaBrowser = new MediaBrowserCompat(this.context, serviceComponent, connectionCallback, null);
    }

    /** Connects the browser unless it is connected already. */
    public void connect() {
        if (!mediaBrowser.isConnected()) {
            mediaBrowser.connect();
        }
    }

    public boolean isConnected() {
        return mediaBrowser.isConnected() && mediaController != null;
    }

    /** Sends a custom command to the session; dropped while not connected. */
    public void sendCommand(String command, Bundle params) {
        MediaControllerCompat controller = mediaController;
        if (controller != null) {
            controller.sendCommand(command, params, null);
        }
    }

    /** Drops the controller and marks the connection gone; the browser itself stays connected. */
    public void release() {
        MediaControllerCompat controller = mediaController;
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
        mediaController = null;
        session.postValue(null);
        service.postValue(null);
        browserState.postValue(Boolean.FALSE);
    }

    /** Releases the controller and disconnects the browser from the service. */
    public void disconnect() {
        release();
        if (mediaBrowser.isConnected()) {
            mediaBrowser.disconnect();
        }
    }
}
