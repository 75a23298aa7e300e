/*
 * Dialog button handler that runs one of eight actions chosen by action, casting target to the
 * type that action needs. The actions are opening the home screen, forwarding the click to a
 * two-argument function, opening sign-in, and running a hotspot's pending action. The others are
 * cancelling device authorization, opening wireless settings, disposing a trial presenter and
 * adding a payment method in an order flow. A target of the wrong type for the chosen action fails
 * with ClassCastException.
 */
package trial.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.auth.DeviceAuthorizer;
import app.component2.AppContainer;
import ee.HotspotManager;
import app.launch.Launcher;
import app.network.OfflineFragment;
import app.order.OrderFragment;
import app.order.OrderPaymentsFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 6 pick a case; every other value runs the order-payment branch.
     */
    public final int action;

    public final Object target;

    public ActionClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 6: {
                final Context context = (Context)this.target;
                pp.i_2.f(context, "$context");
                Launcher.Companion.open(context, Launcher.Destination.Home.INSTANCE);
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                final Function2 function2 = (Function2)this.target;
                pp.i_2.f(function2, "$tmp0");
                // The dialog and the clicked button index are passed through unchanged, and no
                // dismiss call is made here.
                function2.invoke((Object)dialogInterface, (Object)n);
                return;
            }
            case 4: {
                final RouterFragment routerFragment = (RouterFragment)this.target;
                // The dialog is dismissed before sign-in opens.
                dialogInterface.dismiss();
                AppContainer.getInstance().getRouter().openSignIn(routerFragment, null);
                return;
            }
            case 3: {
                ((HotspotManager)this.target).runPendingAction();
                return;
            }
            case 2: {
                final DeviceAuthorizer deviceAuthorizer = (DeviceAuthorizer)this.target;
                Objects.requireNonNull(deviceAuthorizer);
                // Objects.requireNonNull above throws NullPointerException for a null authorizer
                // before either step runs; cancel runs before disposeSubscription.
                dialogInterface.cancel();
                deviceAuthorizer.disposeSubscription();
                return;
            }
            case 1: {
                final Fragment fragment = (OfflineFragment)this.target;
                int marker = OfflineFragment.CLASS_MARKER;
                // This case starts the system wireless settings screen through the fragment's
                // activity, and no dismiss call is made.
                fragment.getActivity().startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            }
            case 0: {
                ((TrialEligibilityPresenter)this.target).dispose();
                dialogInterface.dismiss();
                return;
            }
            default: {
                final OrderFragment orderFragment = (OrderFragment)this.target;
                int noPosition = OrderFragment.NO_POSITION;
                pp.i_2.f(orderFragment, "this$0");
                orderFragment.getViewModel().dispatch(OrderPaymentsFragment.AddPaymentAction.INSTANCE);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
