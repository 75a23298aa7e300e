/*
 * Turns a trial-eligibility result into the matching dialog. accept receives a Quadruple of a
 * SparseArray, a TrialEligibilityResponse, the subscription list and an unlimited-access flag, and
 * finds the first subscription that carries a promo campaign. If there is such a subscription and
 * the response is eligible, it shows a confirmation dialog filled with price, duration and start
 * date, unless skipConfirmation is set. Otherwise it refreshes the catalog, shows either an
 * unlimited-access dialog or a generic ineligibility dialog, and posts a TrialIneligibleEvent.
 */
package trial.dialogs;

import android.util.SparseArray;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.registration.PromoCampaign;
import com.evsanor.pressreader.android.registration.Subscription;
import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import bus.EventBus;
import app.common.DialogButtonHandler;
import app.component2.AppContainer;
import app.dispatch2.ArticleTitle;
import app.dispatch2.DialogClickHandler;
import app.dispatch2.DialogDeclineHandler;
import app.events.TrialIneligibleEvent;
import app.text.TextTemplates;
import app.tuples.Quadruple;

public final class TrialEligibilityCallback implements fo.e_2 {
    public final TrialEligibilityPresenter presenter;

    /**
     * When true, an eligible result with a promo subscription produces no dialog and accept does
     * nothing more; TrialEligibilityPresenter.checkTrial passes true.
     */
    public final boolean skipConfirmation;

    public TrialEligibilityCallback(final TrialEligibilityPresenter presenter, final boolean skipConfirmation) {
        super();
        this.presenter = presenter;
        this.skipConfirmation = skipConfirmation;
    }

    @Override
    public final void accept(final Object o) {
        final TrialEligibilityPresenter presenter = this.presenter;
        final boolean skipConfirmation = this.skipConfirmation;
        final Quadruple result = (Quadruple)o;
        Objects.requireNonNull(presenter);
        final SparseArray sparseArray = (SparseArray)result.first;
        final TrialEligibilityResponse trialEligibilityResponse = (TrialEligibilityResponse)result.second;
        final List list = (List)result.third;
        // first subscription that carries a promo campaign
        final Iterator iterator = list.iterator();
        Subscription subscription;
        // The search stops at the first subscription with a non-null promoCampaign; subscription
        // ends up null when none has one, including when the list is empty.
        while (true) {
            if (!iterator.hasNext()) {
                subscription = null;
                break;
            }
            subscription = (Subscription)iterator.next();
            if (subscription.promoCampaign != null) {
                break;
            }
        }
        // Both conditions are needed for the confirmation path; a promo subscription with eligible
        // false, or no promo subscription at all, goes to the ineligibility branch.
        if (subscription != null && trialEligibilityResponse.eligible) {
            if (!skipConfirmation) {
                final TrialEligibilityResponse trialEligibilityResponse2 = (TrialEligibilityResponse)result.second;
                final String string = presenter.activity.getString(R.string.pressreader_7day_trial_2018_ConfirmationBody);
                final PromoCampaign promoCampaign = subscription.promoCampaign;
                final HashMap hashMap = new HashMap<>();
                // TextTemplates.fill replaces the confirmation body's placeholders from this map,
                // and the price comes from the chosen subscription.
                hashMap.put("{price}", subscription.price);
                if (promoCampaign != null) {
                    final Calendar instance = Calendar.getInstance();
                    // Field 5 is Calendar.DATE, so the start date is today plus durationDays. With
                    // durationDays 7 the duration text is "7" and the date falls seven days ahead,
                    // formatted as day, short month and year in the default locale.
                    instance.add(5, promoCampaign.durationDays);
                    hashMap.put("{duration}", String.valueOf(promoCampaign.durationDays));
                    hashMap.put("{start_date}", new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(instance.getTime()));
                }
                else {
                    hashMap.put("{duration}", "");
                    hashMap.put("{start_date}", "");
                }
                final String message = TextTemplates.fill(string, hashMap);
                final androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(presenter.createDialogContext(), R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.j(R.string.pressreader_7day_trial_2018_ConfirmationTitle);
                builder.a.f = message;
                // Confirming goes to DialogClickHandler with the chosen subscription and response;
                // cancelling goes to ActionClickListener kind 0, which disposes the presenter and
                // dismisses the dialog.
                builder.g(R.string.pressreader_7day_trial_2018_ConfirmationOK, new DialogClickHandler(presenter, subscription, trialEligibilityResponse2, 1));
                builder.d(R.string.pressreader_7day_trial_2018_ConfirmationCancel, new ActionClickListener(presenter, 0));
                final ArticleTitle cancelListener = new ArticleTitle(presenter, 1);
                builder.a.n = cancelListener;
                builder.l();
                return;
            }
        }
        else {
            // A null fourth value throws NullPointerException when it is unboxed in the if below.
            final Boolean hasUnlimited = (Boolean)result.fourth;
            if (subscription == null) {
                final Iterator iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    if (((Subscription)iterator2.next()).isActive) {
                        break;
                    }
                }
            }
            // The catalog is refreshed before either ineligibility dialog is built.
            AppContainer.getInstance().getCatalog().refresh();
            // Readers with unlimited access get a single button handled by DialogButtonHandler
            // kind 1. Others get yes and no buttons, and yes only dismisses, through
            // DismissClickListener.
            if (hasUnlimited) {
                final androidx.appcompat.app.b_2.a_2 unlimitedBuilder = new androidx.appcompat.app.b_2.a_2(presenter.createDialogContext());
                unlimitedBuilder.j(R.string.trial_error_eligibility_title);
                unlimitedBuilder.c(R.string.trial_error_eligibility_unlimited);
                unlimitedBuilder.d(R.string.trial_error_eligibility_unlimited_start_exploring, new DialogButtonHandler(presenter, 1));
                final DisposeOnDismissListener dismissListener = new DisposeOnDismissListener(presenter);
                unlimitedBuilder.a.o = dismissListener;
                unlimitedBuilder.l();
            }
            else {
                final androidx.appcompat.app.b_2.a_2 errorBuilder = new androidx.appcompat.app.b_2.a_2(presenter.createDialogContext());
                errorBuilder.j(R.string.trial_error_eligibility_title);
                errorBuilder.c(R.string.trial_error_eligibility);
                errorBuilder.g(R.string.btn_yes, new DismissClickListener(presenter, 1));
                errorBuilder.d(R.string.btn_no, new DialogDeclineHandler(presenter, 2));
                final ReleaseOnDismissListener releaseListener = new ReleaseOnDismissListener(presenter);
                errorBuilder.a.o = releaseListener;
                errorBuilder.l();
            }
            // The event is posted after the dialog in both ineligibility cases; the eligible path
            // never posts it.
            final EventBus bus = EventBus.INSTANCE;
            bus.post(new TrialIneligibleEvent());
        }
    }
}
