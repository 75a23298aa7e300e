package payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.iap.IapProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to get an issue (arguments as OrderHelper fills them: get_issues_result,
 * newspaper_info, ...): the single issues the server offers for it, each with its product name.
 */
public class PaymentOptionsFragment extends Fragment {
    /** Read by the click handler next to the fragment; no flags are set. */
    public static final int FLAG = 0;

    /** The server's answer to get-issues for the issue, or null. */
    public GetIssuesResponse issuesResponse;

    public static PaymentOptionsFragment newInstance(Bundle args) {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            issuesResponse = args.getParcelable("get_issues_result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, optionNames()));
        return list;
    }

    /** Closes the screen: the router holding it drops it, or else its fragment manager goes back. */
    public void finish() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof RouterFragment) {
                ((RouterFragment) parent).closeFragment(this);
                return;
            }
        }
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** The product names of the offered issues, in the server's order. */
    public List<String> optionNames() {
        List<String> names = new ArrayList<>();
        if (issuesResponse != null && issuesResponse.issues != null) {
            for (IapProduct product : issuesResponse.issues) {
                names.add(product.productName);
            }
        }
        return names;
    }
}
