package com.evsanor.pressreader.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import com.evsanor.pressreader.android.iap.IapProduct;

import app.auth2.ServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's answer to an issue order ("get-issues"): the result fields it sent (result,
 * request-access-result, price, ...), the products that can be bought for the issue, the bundles
 * that include it, and the order it answers (service, subscription and open flags). It travels to
 * the payment screens in their arguments: the service goes by name, the store details are not
 * kept (the screens ask the store again).
 */
public class GetIssuesResponse implements Parcelable {
    /** The answer's fields by name; "result" is the order result code. */
    public final HashMap<String, String> result;
    /** The in-app products offered instead (empty when there are none). */
    public List<IapProduct> issues;
    public final List<BundleProduct> bundles;
    public Service service;
    public final boolean isSubscribed;
    /** The issue is to be opened once ordered. */
    public final boolean shouldOpen;
    /** The user confirmed a paid order already. */
    public boolean pendingConfirm;
    public String serviceDescription;
    public String issueCid;
    public Date issueDate;
    public String promoCode;
    /** The issue is ordered as a preview. */
    public boolean preview;
    /** A listing answer: the server holds more issues than this page sent. */
    public boolean hasMore;
    /** A listing answer: the filters the server offers for the issues. */
    public List<String> filters = new ArrayList<String>();
    /** Store details (price texts) of the products, by sku, once the store answered. */
    public Map<String, Object> skuDetails = Collections.emptyMap();

    /** An answer built on the device, for products offered without an order. */
    public GetIssuesResponse() {
        this(new HashMap<String, String>(), null, null, null, false, false, false, null);
    }

    public GetIssuesResponse(Map<String, String> result, List<IapProduct> products, List<BundleProduct> bundles, Service service,
                             boolean isSubscribed, boolean shouldOpen, boolean pendingConfirm, String promoCode) {
        this.result = result != null ? new HashMap<String, String>(result) : new HashMap<String, String>();
        this.issues = products != null ? products : new ArrayList<IapProduct>();
        this.bundles = bundles != null ? bundles : new ArrayList<BundleProduct>();
        this.service = service;
        this.isSubscribed = isSubscribed;
        this.shouldOpen = shouldOpen;
        this.pendingConfirm = pendingConfirm;
        this.promoCode = promoCode;
        this.issueCid = this.result.get("cid");
    }

    public String getIssueCid() {
        return issueCid;
    }

    /** The cid of the ordered issue (the same as getIssueCid). */
    public String getCid() {
        return getIssueCid();
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setProducts(List<IapProduct> products) {
        this.issues = products != null ? products : new ArrayList<IapProduct>();
    }

    @SuppressWarnings("unchecked")
    public void setSkuDetails(Map skuDetails) {
        this.skuDetails = skuDetails != null ? skuDetails : Collections.<String, Object>emptyMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(result.size());
        for (Map.Entry<String, String> entry : result.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        out.writeInt(issues.size());
        for (IapProduct product : issues) {
            out.writeString(product.productName);
            out.writeString(product.sku);
            out.writeInt(product.isSubscription ? 1 : 0);
            out.writeInt(product.nonConsumable ? 1 : 0);
            out.writeInt(product.renewable ? 1 : 0);
            out.writeString(product.backIssues);
            out.writeString(product.internalBundleId);
        }
        out.writeInt(bundles.size());
        for (BundleProduct bundle : bundles) {
            out.writeInt(bundle.bundleId);
            out.writeString(bundle.name);
            out.writeString(bundle.productId);
        }
        out.writeString(service != null ? service.getName() : null);
        out.writeInt(isSubscribed ? 1 : 0);
        out.writeInt(shouldOpen ? 1 : 0);
        out.writeInt(pendingConfirm ? 1 : 0);
        out.writeString(promoCode);
        out.writeString(serviceDescription);
        out.writeString(issueCid);
        out.writeLong(issueDate != null ? issueDate.getTime() : Long.MIN_VALUE);
        out.writeInt(preview ? 1 : 0);
    }

    public static final Creator<GetIssuesResponse> CREATOR = new Creator<GetIssuesResponse>() {
        @Override
        public GetIssuesResponse createFromParcel(Parcel in) {
            Map<String, String> result = new HashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                result.put(in.readString(), in.readString());
            }
            List<IapProduct> products = new ArrayList<>();
            for (int n = in.readInt(); n > 0; n--) {
                products.add(new IapProduct(in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 1,
                        in.readInt() == 1, in.readString(), in.readString()));
            }
            List<BundleProduct> bundles = new ArrayList<>();
            for (int n = in.readInt(); n > 0; n--) {
                bundles.add(new BundleProduct(in.readInt(), in.readString(), in.readString()));
            }
            String serviceName = in.readString();
            ServiceManager manager = ServiceManager.instance;
            Service service = manager != null ? manager.getService(serviceName) : null;
            GetIssuesResponse response = new GetIssuesResponse(result, products, bundles, service, in.readInt() == 1,
                    in.readInt() == 1, in.readInt() == 1, in.readString());
            response.serviceDescription = in.readString();
            response.issueCid = in.readString();
            long date = in.readLong();
            response.issueDate = date == Long.MIN_VALUE ? null : new Date(date);
            response.preview = in.readInt() == 1;
            return response;
        }

        @Override
        public GetIssuesResponse[] newArray(int size) {
            return new GetIssuesResponse[size];
        }
    };
}
