package checkout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.PaymentViewModel;

/** The checkout screen of a purchase; its sign-in button sends the user to authorize first. */
public class CheckoutFragment extends Fragment {
    public PaymentViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
    }
}
