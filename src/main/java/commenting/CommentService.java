package commenting;

import com.evsanor.pressreader.android.core.Service;

import app.settings.AppConfig;

/** Whether comments can be read and written for a service, from the app's configuration. */
public final class CommentService {
    public final AppConfig appConfig;

    public CommentService(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /** Comments need the feature on and a signed-in (online) account. */
    public boolean canComment(Service service) {
        return appConfig.featureFlags.commentsEnabled && service != null && service.isOnline();
    }
}
