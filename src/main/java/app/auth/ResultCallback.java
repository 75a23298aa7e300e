/*
 * Handles one callback value in one of three ways, chosen by kind. Kind 0 takes a failed sign-in
 * and hands it to the authorizer with a retry action. Kind 1 completes a CheckoutFlow target with
 * the received value. Any other kind, and kind 1 when the target is not a CheckoutFlow, sets
 * bundle prices from a SKU-to-details map and publishes the priced bundles to the view model. The
 * five fields are untyped slots named after the bundle case; each branch casts them differently.
 */
package app.auth;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;

import app.auth2.LoadState;
import app.bundles.BundlesViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResultCallback implements fo.e_2 {
    public final int kind;
    /**
     * In kind 0 these slots hold authorizer, user name, password, service name and client name; in
     * the bundle case they hold issues response, bundles, view model, issue list and load state.
     */
    public final Object target;
    public final Object bundleList;
    public final Object presenter;
    public final Object issueList;
    public final Object bundleSource;

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {
            case 0:
                DeviceAuthorizer authorizer = (DeviceAuthorizer) this.target;
                String userName = (String) this.bundleList;
                String password = (String) this.presenter;
                String serviceName = (String) this.issueList;
                String clientName = (String) this.bundleSource;
                Throwable th = (Throwable) obj;
                // The user name is put into the exception's extras so that whatever reads this
                // error has it.
                if (th instanceof DeviceLimitException) {
                    ((DeviceLimitException) th).extras.putString("username", userName);
                }
                // The retry action repeats authorizeService with the same four values.
                authorizer.handleAuthError(th, () -> authorizer.authorizeService(userName, password, serviceName, clientName));
                return;
            case 1:
                // The checkout's offer has been loaded (three-value callback): the flow ends with
                // the user's answer and the loaded offer.
                if (this.target instanceof checkout.CheckoutFlow) {
                    checkout.CheckoutFlow flow = (checkout.CheckoutFlow) this.target;
                    // bundleList holds the captured Boolean here, and the received value is passed
                    // on as the last argument.
                    flow.complete(flow.host, flow.service, (Boolean) this.bundleList, flow.listener, obj);
                    return;
                }
                // otherwise the bundle prices below
            default:
                GetIssuesResponse getIssuesResponse = (GetIssuesResponse) this.target;
                List list = (List) this.bundleList;
                BundlesViewModel viewModel = (BundlesViewModel) this.presenter;

                List list2 = (List) this.issueList;
                LoadState bundles = (LoadState) this.bundleSource;
                Map map = (Map) obj;
                // The response may be null; when present it receives the full details map.
                if (getIssuesResponse != null) {
                    getIssuesResponse.setSkuDetails(map);
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Bundle bundle = (Bundle) it.next();
                    // A bundle whose SKU has no entry in the map keeps its current formattedPrice.
                    o3.h_2 details = (o3.h_2) map.get(bundle.getSku());
                    String str = null;
                    if (details != null) {
                        ArrayList arrayList = details.i;
                        String str2;
                        if (arrayList == null) {
                            str2 = null;
                        } else {
                            // One offer is picked from the details list and one pricing phase from
                            // that offer's phases; a null at any step leaves str2 null.
                            o3.h_2.d_2 offer = (o3.h_2.d_2) dp.q_2.o1(arrayList);
                            if (offer == null) {
                                str2 = null;
                            } else {
                                o3.h_2.c_2 phases = offer.b;
                                if (phases == null) {
                                    str2 = null;
                                } else {
                                    ArrayList arrayList2 = phases.a;
                                    if (arrayList2 == null) {
                                        str2 = null;
                                    } else {
                                        o3.h_2.b_2 phase = (o3.h_2.b_2) dp.q_2.x1(arrayList2);
                                        if (phase == null) {
                                            str2 = null;
                                        } else {
                                            str2 = phase.a;
                                        }
                                    }
                                }
                            }
                        }
                        // falls back to the one-time purchase price when no subscription price is found
                        if (str2 == null) {
                            // When there is no such price either, formattedPrice is set to null,
                            // which drops the bundle in the filter below.
                            o3.h_2.a_2 a2 = details.a();
                            if (a2 != null) {
                                str = a2.a;
                            }
                            bundle.formattedPrice = str;
                        } else {
                            bundle.formattedPrice = str2;
                        }
                    }
                }
                // Only bundles with a non-empty price are kept; with prices "$4.99", "" and null,
                // only the first survives.
                ArrayList arrayList3 = new ArrayList<>();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    Bundle bundle2 = (Bundle) next;
                    String price = bundle2.formattedPrice;
                    boolean z = false;
                    if (price != null) {
                        if (price.length() > 0) {
                            z = true;
                        }
                        if (z) {
                            arrayList3.add(next);
                        }
                    }
                }
                // Items are built from the priced bundles, the issue list and the response
                // (possibly null), then published wrapped in the load state.
                List items = viewModel.buildItems(arrayList3, list2, getIssuesResponse);
                viewModel.bundleItems.l(bundles.withData(items));
                return;
        }
    }

    /** A callback with one captured value beside its target (the checkout: flow and answer). */
    public ResultCallback(Object target, Object value, int kind) {
        this(target, value, null, null, null, kind);
    }

    /**
     * Slot order is target, bundleList, presenter, issueList, bundleSource, then kind.
     */
    public ResultCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.target = obj;
        this.bundleList = obj2;
        this.presenter = obj3;
        this.issueList = obj4;
        this.bundleSource = obj5;
    }
}
