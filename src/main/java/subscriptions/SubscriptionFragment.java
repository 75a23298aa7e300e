package subscriptions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import app.account3.DialogClickListener;
import fragments.BaseFragment;
import services.ServiceHolder;

/**
 * The subscription of the current service: its status, and a button that asks before opening
 * the payment screen (DialogClickListener kind 5).
 */
public class SubscriptionFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public SubscriptionFragment newInstance() {
            return new SubscriptionFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(inflater.getContext());
        Service service = ServiceHolder.getCurrent();
        if (service != null && service.info != null && service.info.isActive()) {
            status.setText(service.info.name != null ? service.info.name : service.info.description);
        } else {
            status.setText(R.string.subscription_none);
        }
        root.addView(status);
        Button subscribe = new Button(inflater.getContext());
        subscribe.setText(R.string.subscription_subscribe);
        subscribe.setOnClickListener(v -> confirmSubscribe());
        root.addView(subscribe);
        return root;
    }

    /** Asks whether to go to the payment screen. */
    public void confirmSubscribe() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.subscription_confirm_payment)
                .setPositiveButton(R.string.btn_yes, new DialogClickListener(this, 5))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }
}
