package assembly;

import javax.inject.Provider;

import app.settings.AppConfig;
import dialogs.AlertDialogBuilder;
import hub.HubRepository;
import network.InterstitialDataProvider;
import sharing.ShareHelper;
import sources.ProfileSource;

/** Builds a new HubRepository from its five providers on every get(). */
public final class HubRepositoryFactory implements Provider {
    public final Provider profileSource;
    public final Provider dialogs;
    public final Provider interstitials;
    public final Provider shareHelper;
    public final Provider appConfig;

    public HubRepositoryFactory(Provider profileSource, Provider dialogs, Provider interstitials, Provider shareHelper, Provider appConfig) {
        this.profileSource = profileSource;
        this.dialogs = dialogs;
        this.interstitials = interstitials;
        this.shareHelper = shareHelper;
        this.appConfig = appConfig;
    }

    public static HubRepositoryFactory of(Provider profileSource, Provider dialogs, Provider interstitials, Provider shareHelper, Provider appConfig) {
        return new HubRepositoryFactory(profileSource, dialogs, interstitials, shareHelper, appConfig);
    }

    @Override
    public Object get() {
        return new HubRepository((ProfileSource) profileSource.get(), (AlertDialogBuilder) dialogs.get(),
                (InterstitialDataProvider) interstitials.get(), (ShareHelper) shareHelper.get(), (AppConfig) appConfig.get());
    }
}
