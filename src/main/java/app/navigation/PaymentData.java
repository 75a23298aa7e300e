package app.navigation;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.List;

/**
 * What the payment screens offer: the subscription plans, the registration fields the purchase
 * needs, the server's order answer (issues and bundles with their store prices) and the premium
 * information.
 */
public class PaymentData {
    public final List plans;
    public final SparseArray fieldData;
    public final GetIssuesResponse issuesResponse;
    public final Object premiumInfo;
    public final Object extra;

    public PaymentData(List plans, SparseArray fieldData, GetIssuesResponse issuesResponse, Object premiumInfo, Object extra) {
        this.plans = plans;
        this.fieldData = fieldData;
        this.issuesResponse = issuesResponse;
        this.premiumInfo = premiumInfo;
        this.extra = extra;
    }
}
