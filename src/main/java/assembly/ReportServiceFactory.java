package assembly;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.billing.PurchaseService;
import app.component2.AppContainer;
import billing.BillingManager;

/**
 * Provides the purchase service of the trial flow over the app container's context and a billing
 * manager of its own; the ads configuration, locale, theme, fonts and layout it is shown with are
 * resolved and checked first. A new service on each get() (AppComponent scopes it).
 */
public final class ReportServiceFactory implements Provider<PurchaseService> {
    public final Provider adsConfig;
    public final Provider localeProvider;
    public final Provider themeManager;
    public final Provider fontManager;
    public final Provider layoutManager;

    public ReportServiceFactory(Provider adsConfig, Provider localeProvider, Provider themeManager, Provider fontManager, Provider layoutManager) {
        this.adsConfig = adsConfig;
        this.localeProvider = localeProvider;
        this.themeManager = themeManager;
        this.fontManager = fontManager;
        this.layoutManager = layoutManager;
    }

    public static ReportServiceFactory create(Provider adsConfig, Provider localeProvider, Provider themeManager, Provider fontManager, Provider layoutManager) {
        return new ReportServiceFactory(adsConfig, localeProvider, themeManager, fontManager, layoutManager);
    }

    @Override
    public PurchaseService get() {
        Objects.requireNonNull(adsConfig.get(), "adsConfig");
        Objects.requireNonNull(localeProvider.get(), "localeProvider");
        Objects.requireNonNull(themeManager.get(), "themeManager");
        Objects.requireNonNull(fontManager.get(), "fontManager");
        Objects.requireNonNull(layoutManager.get(), "layoutManager");
        AppContainer container = AppContainer.getInstance();
        Objects.requireNonNull(container, "AppContainer.getInstance()");
        Context context = container.context;
        return new PurchaseService(context, new BillingManager(context));
    }
}
