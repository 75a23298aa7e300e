package dialogs;

import androidx.fragment.app.DialogFragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import java.lang.ref.WeakReference;

import navigation.ActivityTracker;

/**
 * A screen that is shown either as a dialog or pushed on the activity's dialog router. listener
 * hears its outcome (held weakly, so a closed screen is not kept alive); product names what it is
 * about (the sign-in before a purchase), productCode the product a payment screen sells.
 */
public abstract class BaseDialog extends DialogFragment {
    public WeakReference<Object> listener;
    public String product;
    public String productCode;

    /** The activity's router of dialog screens, or null when the screen is not attached. */
    public RouterFragment getDialogRouter() {
        return getContext() != null ? ActivityTracker.getDetailsRouter(getContext()) : null;
    }

    /** Closes the screen: a dialog is dismissed, a routed screen is taken off the router that holds it. */
    public void finish() {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        RouterFragment router = getParentFragment() instanceof RouterFragment ? (RouterFragment) getParentFragment() : getDialogRouter();
        if (router != null) {
            router.back();
        }
    }
}
