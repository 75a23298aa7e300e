package premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dialogs.TrialDialog;

/** The premium screen; a trial link opens at most one TrialDialog at a time. */
public class PremiumFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /** The screen's model; null until the fragment is attached. */
    public ViewModel viewModel;
    /** The trial dialog shown now, or null. */
    public TrialDialog trialDialog;

    private io.reactivex.disposables.Disposable eligibility;

    /** The link's path (argument "path") decides, once the trial eligibility is known, whether the trial is offered. */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(payment.PaymentViewModel.class);
        String path = getArguments() != null ? getArguments().getString("path", "") : "";
        eligibility = new app.api.TrialEligibility(app.component2.AppContainer.getInstance().serviceManager()).load()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.account3.MultiCallback(path, this, 11), error -> ju.a_2.a(error));
    }

    @Override
    public void onDestroy() {
        eligibility.dispose();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
