/*
 * Drives the trial-eligibility check for an activity. The constructor injects dependencies and
 * subscribes to account and purchase events. loadEligibility requests eligibility for the current
 * service and feeds the result to TrialEligibilityCallback, sending errors to ErrorConsumer kind
 * 5. checkTrial routes absent or anonymous users to sign-in instead, and dispose calls
 * disposables.d.
 */
package trial.dialogs;

import android.app.Activity;
import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import java.util.Objects;

import app.api.TrialEligibility;
import app.billing.BillingService;
import app.billing.PurchaseService;
import bus.EventBus;
import app.component2.AppContainer;
import app.dispatch2.EventHandler;
import app.errors.ErrorConsumer;
import events.AccountEvent;
import app.events.PurchaseEvent;
import app.navigation.Router;
import app.progress.ProgressTransformer;
import app.reactive.PresenterConsumer;
import app.requests.EligibilityRequest;
import services.ServiceHolder;
import app.util.Injector;

public final class TrialEligibilityPresenter {
    public final Activity activity;
    /** Checks the reader's payments before a trial is offered. */
    public final bf.PaymentCheckVerifier verifier = new bf.PaymentCheckVerifier();
    /** The subscriptions offered with the trial. */
    public final payment.SubscriptionOffersLoader subscriptions = new payment.SubscriptionOffersLoader();
    /**
     * Holds the event and request subscriptions; the constructor and loadEligibility pass theirs
     * to c, and dispose calls d.
     */
    public eo.a_2 disposables;
    public Router loginManager;

    public PurchaseService purchaseFlow;

    public BillingService billingFlow;

    public TrialEligibility repository;

    public TrialEligibilityPresenter(final Activity activity) {
        super();
        this.disposables = new eo.a_2();
        Objects.requireNonNull(AppContainer.getInstance());
        // Injection runs before activity and loginManager are assigned; repository, which
        // loadEligibility uses, is assigned nowhere in this class.
        Injector.component.inject(this);
        this.activity = activity;
        this.loginManager = AppContainer.getInstance().getRouter();
        final eo.a_2 disposables = this.disposables;
        final EventBus bus = EventBus.INSTANCE;
        // AccountEvent and PurchaseEvent from EventBus.INSTANCE are handled by PresenterConsumer
        // kind 7 and EventHandler kind 9.
        disposables.c(bus.observe(AccountEvent.class).j(do_.a_2.a()).k(new PresenterConsumer(this, 7)));
        disposables.c(bus.observe(PurchaseEvent.class).j(do_.a_2.a()).k(new EventHandler(this, 9)));
    }

    public final void loadEligibility(final boolean skipConfirmation) {
        final Service service = ServiceHolder.current();
        // The service is read when the call is made and passed to EligibilityRequest kind 0. A
        // fresh dialog context backs the ProgressTransformer, and results and errors go to
        // TrialEligibilityCallback and ErrorConsumer kind 5.
        this.disposables.c(this.repository.load().o((fo.i_2) new EligibilityRequest(this, service, 0)).F(yo.a_2.c).u(do_.a_2.a()).g(new ProgressTransformer<>(this.createDialogContext())).D(new TrialEligibilityCallback(this, skipConfirmation), new ErrorConsumer(this, 5)));
    }

    public final TrialEligibilityPresenter checkTrial() {
        final Service service = ServiceHolder.current();
        // A null service counts as signed out, just like an anonymous one.
        if (service != null && !service.isAnonymous()) {
            // true is passed, so an eligible result opens no confirmation dialog in
            // TrialEligibilityCallback.
            this.loadEligibility(true);
        }
        else {
            this.loginManager.openSignInFlow(Router.fragmentOf(this.activity), null, true);
        }
        // Returns the same presenter so calls can be chained.
        return this;
    }

    public final void dispose() {
        this.disposables.d();
    }

    /** The activity the presenter works for. */
    public final Context getContext() {
        return this.activity;
    }

    public final Context createDialogContext() {
        // Each call builds a new k.d_2 from the activity and R.style.Theme_Pressreader; the
        // dialogs and the progress wrapper each take one.
        return new k.d_2(this.activity, R.style.Theme_Pressreader);
    }
}
