package app.auth;

/** The page-view reporting of the reading screens: the reading component injects the objects it reports with. */
public class PageViewAnalytics {
    public app.auth.AuthorizationManager authorizationManager;
    public app.auth2.ServiceManager serviceManager;
    public app.settings.AccountManager generalInfo;
    public app.settings.UserSettings userSettings;
    public tracking.ActivityTracker activityTracker;
}
