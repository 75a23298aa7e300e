package payment;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.List;

/** The payment screens' data as the offers loader builds it (the same data as app.navigation.PaymentData). */
public final class PaymentData extends app.navigation.PaymentData {
    public PaymentData(List plans, SparseArray fieldData, GetIssuesResponse issuesResponse, Object premiumInfo, Object extra) {
        super(plans, fieldData, issuesResponse, premiumInfo, extra);
    }
}
