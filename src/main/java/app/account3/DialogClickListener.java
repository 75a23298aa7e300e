/*
 * Handles a dialog button press for one of seven owners, picked by kind: an onboarding fragment, a
 * login activity, a closable activity, a plain activity, the main screen, a subscription fragment,
 * or a runnable. The owner is stored untyped and cast in onClick, so each creator must pair the
 * kind with an owner of the matching type or the cast throws ClassCastException.
 */
package app.account3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ViewAnimator;

import app.component2.AppContainer;
import app.radio.RadioFragment;
import checks.NullChecks;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import databinding.OnboardingBinding;
import login.LoginAction;
import login.LoginActivity;
import navigation.ActivityTracker;
import screens.ClosableActivity;
import subscriptions.SubscriptionFragment;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler runs
    public final int kind;
    /**
     * Its type is fixed by kind: OnboardingFragment for 0, LoginActivity for 1, ClosableActivity
     * for 2, any Activity for 3, Main for 4, SubscriptionFragment for 5, and a Runnable that may
     * be null otherwise.
     */
    public final Object owner;

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.owner;
                OnboardingFragment.OnboardingListener onboardingListener = OnboardingFragment.Companion;
                NullChecks.checkParameter(onboardingFragment, "this$0");
                dialogInterface.dismiss();
                // When the view model does not close on back, the press acts as a back step and
                // the animator slides to its previous child with right-moving animations;
                // otherwise the whole onboarding finishes.
                if (!onboardingFragment.getViewModel().closeOnBack) {
                    ViewAnimator viewAnimator = ((OnboardingBinding) onboardingFragment.getBinding()).viewAnimator;
                    viewAnimator.setInAnimation(onboardingFragment.getActivity(), R.anim.slide_right_in);
                    viewAnimator.setOutAnimation(onboardingFragment.getActivity(), R.anim.slide_right_out);
                    viewAnimator.showPrevious();
                    return;
                }
                onboardingFragment.finish();
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                LoginActivity.Companion companion = LoginActivity.Companion;
                NullChecks.checkParameter(loginActivity, "this$0");
                // The dismissed action is sent before the finishing check, so the activity is told
                // even when it is already finishing and the dialog is left alone.
                loginActivity.sendAction(LoginAction.DialogDismissed.INSTANCE);
                if (!loginActivity.isFinishing()) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 2:
                ClosableActivity closableActivity = (ClosableActivity) this.owner;
                int i2 = ClosableActivity.requestCode;
                Objects.requireNonNull(closableActivity);
                // cancel rather than dismiss, so any cancel listener on the dialog also fires
                // before the activity finishes.
                dialogInterface.cancel();
                closableActivity.finish();
                return;
            case 3:
                Activity activity = (Activity) this.owner;
                Intent intent = new Intent();
                // Opens the system app details settings screen for this app's own package; the
                // result returns to the activity under the request code given here.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 22001);
                return;
            case 4:
                Main main = (Main) this.owner;
                int defaultInt = Main.DEFAULT_INT;
                NullChecks.checkParameter(main, "this$0");
                dialogInterface.dismiss();
                main.migrationDialog = null;
                return;
            case 5:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.owner;
                SubscriptionFragment.Companion companion2 = SubscriptionFragment.Companion;
                NullChecks.checkParameter(subscriptionFragment, "this$0");
                ActivityTracker activityTracker = AppContainer.getComponent().getActivityTracker();
                RouterFragment router = subscriptionFragment.getDialogRouter();
                // The dialog router is preferred, and the main router is used only when no dialog
                // router exists.
                if (router == null) {
                    router = subscriptionFragment.getMainRouter();
                }
                Objects.requireNonNull(activityTracker);
                Bundle bundle = new Bundle();
                // The payment screen opens with the discount promo code flag off and -1 as the
                // last argument.
                bundle.putBoolean("apply_discount_promocode", false);
                activityTracker.openPaymentScreen(router, bundle, -1);
                dialogInterface.dismiss();
                return;
            default:
                Runnable runnable = (Runnable) this.owner;
                RadioFragment.Companion radioCompanion = RadioFragment.Companion;
                // The dialog is dismissed before the runnable runs; with a null runnable the press
                // only dismisses.
                dialogInterface.dismiss();
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
