package hub;

import app.settings.AppConfig;
import dialogs.AlertDialogBuilder;
import network.InterstitialDataProvider;
import sharing.ShareHelper;
import sources.ProfileSource;

/** What the home view model takes the hub's pieces from: profile, dialogs, interstitials, sharing and configuration. */
public final class HubRepository {
    public final ProfileSource profileSource;
    public final AlertDialogBuilder dialogs;
    public final InterstitialDataProvider interstitials;
    public final ShareHelper shareHelper;
    public final AppConfig appConfig;

    public HubRepository(ProfileSource profileSource, AlertDialogBuilder dialogs, InterstitialDataProvider interstitials, ShareHelper shareHelper, AppConfig appConfig) {
        this.profileSource = profileSource;
        this.dialogs = dialogs;
        this.interstitials = interstitials;
        this.shareHelper = shareHelper;
        this.appConfig = appConfig;
    }
}
