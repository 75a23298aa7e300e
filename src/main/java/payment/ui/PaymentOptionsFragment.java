package payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.navigation.NavEvent;
import app.subscription.SubscriptionDialog;
import bus.EventBus;
import com.android.billingclient.api.Purchase;
import events.PurchaseProcessedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import payment.PaymentCompletionCallback;
import payment.PaymentViewModel;
import requests.PendingRequest;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.iap.IapProduct;

import java.util.ArrayList;
import java.util.Collections;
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

    /** The store purchase of this screen (its billing connection and the acknowledgement). */
    public PaymentViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            issuesResponse = args.getParcelable("get_issues_result");
        }
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        disposables.add(viewModel.purchaseManager.billingManager.purchaseUpdates
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPurchasesUpdated));
        // where the flow goes: a picked option's checkout or the order answer's purchase offers it, Close ends the screen
        viewModel.navigation.observe(this, event -> {
            if (event instanceof NavEvent.Close) {
                finish();
            } else if (event instanceof NavEvent.OpenPurchase || event instanceof NavEvent.Navigate
                    && ((NavEvent.Navigate) event).destination == NavEvent.Destination.Checkout) {
                offer(viewModel.selectedIssue != null ? viewModel.selectedIssue : issuesResponse.issues.get(0));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, optionNames()));
        list.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.selectedIssue = issuesResponse.issues.get(position);
            viewModel.proceedToCheckout();
        });
        return list;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** The purchase offer of one product: the store's details of it, then the dialog that starts the store's flow. */
    public void offer(IapProduct product) {
        SubscriptionDialog dialog = new SubscriptionDialog();
        dialog.billingManager = viewModel.purchaseManager.billingManager;
        disposables.add(dialog.billingManager.queryProductDetails(Collections.singletonList(product.sku), product.isSubscription ? "subs" : "inapp")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(details -> {
                    dialog.getSubscriptionState().product = details.isEmpty() ? null : details.get(0);
                    dialog.show(getChildFragmentManager(), null);
                }));
    }

    /**
     * The store's answer to a purchase flow: a bought issue is ordered again with its purchase token (the order
     * screen listens), and the store is told once the server processed it; a cancelled purchase (no purchases) orders nothing.
     */
    public void onPurchasesUpdated(List<Purchase> purchases) {
        if (purchases.isEmpty() || issuesResponse == null) {
            return;
        }
        Purchase purchase = purchases.get(0);
        // the issue id as the order screens make it: cid and yyyyMMdd
        OrderHelper.ServiceIssue issue = new OrderHelper.ServiceIssue(issuesResponse.service != null ? issuesResponse.service
                : AppContainer.getInstance().serviceManager.getCurrentService(),
                issuesResponse.result.get("cid") + String.valueOf(issuesResponse.result.get("issue-date")).replace("-", ""));
        issue.purchase = new PendingRequest(purchase.getProducts().get(0), purchase.getPurchaseToken(), null);
        // the store is told once the server processed the purchase (the order carrying it let the issue open)
        disposables.add(EventBus.INSTANCE.listen(PurchaseProcessedEvent.class).take(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(processed -> {
                    viewModel.purchaseManager.complete(purchase, new PaymentCompletionCallback(viewModel));
                    viewModel.onPurchaseSucceeded();
                }));
        EventBus.INSTANCE.post(issue);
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
