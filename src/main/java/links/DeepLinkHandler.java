package links;

import android.net.Uri;

import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;

import app.download.PushManager;
import app.settings.AppConfig;
import feed.FeedFactory;
import io.reactivex.Single;

/**
 * Turns a link (app link, web link, notification URI) into where it leads: the path is resolved
 * to one of the app's routes (TaskDispatcher kind 4, which asks the server for catalog and
 * publication paths) and handed on as a DeepLinkItem.
 */
public final class DeepLinkHandler {

    public final AppConfig appConfig;
    public final PushManager pushManager;
    public final AppConfig.OemBuildParams oemConfig;
    public final FeedFactory feedFactory;

    public DeepLinkHandler(AppConfig appConfig, PushManager pushManager, AppConfig.OemBuildParams oemConfig, FeedFactory feedFactory) {
        this.appConfig = appConfig;
        this.pushManager = pushManager;
        this.oemConfig = oemConfig;
        this.feedFactory = feedFactory;
    }

    /**
     * The handler the reading component makes (app.di.AppComponent): the OEM parameters are the
     * configuration's own; the resources and the task source only have to exist.
     */
    public DeepLinkHandler(AppConfig appConfig, PushManager pushManager, app.auth2.ResourceManager resources, tasks.TaskProvider tasks) {
        this(appConfig, pushManager, appConfig.oemBuildParams, new FeedFactory());
        java.util.Objects.requireNonNull(resources, "resourceManager");
        java.util.Objects.requireNonNull(tasks, "taskProvider");
    }

    /** The route of the link, resolved off the caller's thread where the server is asked. */
    @SuppressWarnings("unchecked")
    public co.v_2<DeepLinkItem> handle(Uri uri) {
        Single<Uri> route;
        try {
            route = (Single<Uri>) new TaskDispatcher(this, 4).apply(uri);
        } catch (java.io.IOException e) {
            return co.v_2.n(e);
        }
        return co.v_2.of(route.map(resolved -> (DeepLinkItem) new DeepLinkItem.Route(resolved)));
    }
}
