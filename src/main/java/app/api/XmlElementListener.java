/*
 * Turns the attributes of a starting XML element into objects on a target chosen by kind. Kind 0
 * adds an AccountDevice to an ApiRequest's device list. Any other kind adds a SubscriptionBundle
 * to an ArticleInfo's bundles. SubscriptionApi attaches kind 1 to the bundles/bundle elements of
 * the subscription status answer, so each bundle element yields one entry.
 */
package app.api;

import android.sax.StartElementListener;

import app.auth2.ArticleInfo;
import catalog.loaders.SubscriptionBundle;
import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xml.sax.Attributes;

public final class XmlElementListener implements StartElementListener {
    public final int kind;
    public final Object target;

    public XmlElementListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void start(Attributes attributes) {
        switch (this.kind) {
            case 0:
                ApiRequest apiRequest = (ApiRequest) this.target;
                Objects.requireNonNull(apiRequest);
                // last-active-at and created-at must be integers: a missing or non-numeric value
                // makes parseInt throw, and this branch has no catch.
                AccountDevice device = new AccountDevice(attributes.getValue("activation-number"), attributes.getValue("client-number"), attributes.getValue("client-name"), Integer.parseInt(attributes.getValue("last-active-at")), Integer.parseInt(attributes.getValue("created-at")));
                apiRequest.devices.add(device);
                return;
            default:
                ArticleInfo articleInfo = (ArticleInfo) this.target;
                try {
                    String bundleId = attributes.getValue("bundle-id");
                    String userBundleId = attributes.getValue("user-bundle-id");
                    // Either attribute set to exactly 1 marks a trial bundle; any other value, or
                    // no attribute at all, means it is not a trial.
                    boolean isTrial = "1".equals(attributes.getValue("is-free-trial-bundle"))
                            || "1".equals(attributes.getValue("is-trial"));
                    String superiorBundlesValue = attributes.getValue("superior-bundles");
                    ArrayList emptyList = new ArrayList();
                    // The comma list is split as it stands, so a,b gives a and b with no trimming;
                    // without the attribute the list is empty.
                    List superiorBundles = superiorBundlesValue != null ? Arrays.asList(superiorBundlesValue.split(",")) : emptyList;
                    String initialBalance = attributes.getValue("initial-balance");
                    String balance = attributes.getValue("balance");
                    // Unlike the issue dates, finish-date is parsed without a null check.
                    long finishTime = pp.h_2.A(attributes.getValue("finish-date")).getTime();
                    String productId = attributes.getValue("product-id");
                    String issueStartDate = attributes.getValue("issue-start-date");
                    // A missing issue start or finish date becomes 0.
                    long issueStartTime = issueStartDate != null ? pp.h_2.A(issueStartDate).getTime() : 0;
                    String issueFinishDate = attributes.getValue("issue-finish-date");
                    long issueFinishTime = issueFinishDate != null ? pp.h_2.A(issueFinishDate).getTime() : 0;
                    SubscriptionBundle bundle = new SubscriptionBundle(isTrial, finishTime, bundleId, productId, userBundleId, issueStartTime, issueFinishTime, initialBalance, balance, superiorBundles);
                    articleInfo.bundles.add(bundle);
                    return;
                } catch (Exception e) {
                    String simpleName = ClearQueue.class.getSimpleName();
                    ju.a_2.a.o(simpleName);
                    ju.a_2.a.c("Unable to process bundle info");
                    return;
                }
        }
    }
}
