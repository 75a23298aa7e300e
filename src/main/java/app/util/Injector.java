package app.util;

import android.content.Context;

import app.api.TrialEligibility;
import app.billing.BillingService;
import app.billing.PurchaseService;
import app.component2.AppContainer;
import billing.BillingManager;
import trial.dialogs.TrialEligibilityPresenter;

/**
 * Fills in what the trial flow's presenter uses: the eligibility request and the store's
 * subscription offers and purchase flow, over one billing connection made for it.
 */
public final class Injector {
    public static final Component component = new Component();

    private Injector() {
    }

    public static final class Component {
        public void inject(TrialEligibilityPresenter presenter) {
            AppContainer container = AppContainer.getInstance();
            Context context = container.context;
            BillingManager billingManager = new BillingManager(context);
            presenter.repository = new TrialEligibility(container.serviceManager());
            presenter.purchaseFlow = new PurchaseService(context, billingManager);
            presenter.billingFlow = new BillingService(billingManager);
        }
    }
}
