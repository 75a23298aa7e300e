/*
 * Holds three untyped values and gives them a meaning only when one of three entry points runs.
 * onPageFinished reads first as a message view wrapper and third as the activity. accept reads
 * first, second and third as newspaper, permission callback and activity. onAcknowledgeResult
 * reads them as purchase, handler and callback. An instance must be built with the slot order that
 * its caller's entry point expects, or the casts fail with ClassCastException when that entry
 * point runs.
 */
package com.braze.ui.inappmessage;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.u_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.pacificmagazines.newidea.R;

import accounts.AccountDetails;
import app.dispatch2.BaseActivity;
import billing.PurchaseHandler;
import app.component2.AppContainer;
import dispatch.DispatchBuilder;
import app.download.Edition;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.functions.Function0;
import pp.Intrinsics;

import logging.Log2;

import model.Newspaper;
import app.auth2.Publication;

import util.Density;

public final class a_2 implements IWebViewClientStateListener, BiConsumer {
    /**
     * Stores the values in the order given, with no checks. The caller must choose the order that
     * matches the entry point it will trigger.
     */
    public a_2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Places the activity in third, the newspaper in first and the callback in second, so the
     * casts in accept line up.
     */
    public a_2(Activity activity, Newspaper newspaper, Function0 onPermissionGranted) {
        this.third = activity;
        this.first = newspaper;
        this.second = onPermissionGranted;
    }

    /**
     * The three slots are never reassigned after construction. Only their interpretation differs
     * per entry point.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Opens the wrapped in-app message in the stored activity once the web view reports that its
     * page has loaded.
     */
    @Override // com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
    public final void onPageFinished() {
        ((IInAppMessageViewWrapper) this.first).open((Activity) this.third);
    }

    /**
     * Result and error are checked independently rather than as alternatives, so a non-null
     * edition and a non-null throwable would both be handled in the same call.
     */
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object result, Object error) {
        Activity activity = (Activity) this.third;
        Publication newspaper = (Newspaper) this.first;
        Function0 onPermissionGranted = (Function0) this.second;
        Edition edition = (Edition) result;
        Throwable throwable = (Throwable) error;
        Intrinsics.f(activity, "$activity");
        Intrinsics.f(newspaper, "$newspaper");
        Intrinsics.f(onPermissionGranted, "$onPermissionGranted");
        // With an edition, Density.requiresDispatch chooses the path. If it returns false, the
        // permission callback runs at once. If it returns true, a dispatch is sent for the
        // newspaper's cid and issue date and the service named by the edition, and the callback is
        // handed to u_2 instead of being invoked here.
        if (edition != null) {
            boolean needsDispatch = Density.requiresDispatch(edition, activity);
            if (needsDispatch) {
                DispatchBuilder dispatchBuilder = AppContainer.get().newDispatch((BaseActivity) activity);
                dispatchBuilder.cid = newspaper.getCid();
                dispatchBuilder.issueDate = newspaper.getIssueDate();
                dispatchBuilder.service = AppContainer.get().getServices().findService(edition.getServiceName());
                dispatchBuilder.callback = new u_2(onPermissionGranted, 5);
                dispatchBuilder.send();
            } else {
                onPermissionGranted.invoke();
            }
        }
        // Every error is logged under the tag checkAccessPermission. Only a ResponseException can
        // also lead to a dialog, and other throwables are only logged.
        if (throwable != null) {
            Log2.Logger logger = Log2.logger;
            logger.tag("checkAccessPermission");
            logger.error(throwable);
            if (throwable instanceof ResponseException) {
                String message = throwable.getMessage();
                // A ResponseException with a null or empty message gets no dialog.
                if (message == null || message.length() == 0) {
                    return;
                }
                // The message is written straight into the builder's field before the OK button,
                // with the shared dismiss listener, is added.
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.a.f = throwable.getMessage();
                builder.g(R.string.btn_ok, AccountDetails.DISMISS_LISTENER);
                builder.l();
            }
        }
    }

    /**
     * A response code of 0 is the billing library's OK code. On OK, the handler's acknowledged
     * state is set to false and the callback is invoked. Any other code logs the failure and
     * re-enters handler.acknowledge with the same purchase and callback.
     */
    public final void onAcknowledgeResult(BillingResult billingResult) {
        Purchase purchase = (Purchase) this.first;
        PurchaseHandler handler = (PurchaseHandler) this.second;
        Function0 callback = (Function0) this.third;
        Intrinsics.f(purchase, "$purchase");
        Intrinsics.f(handler, "this$0");
        Intrinsics.f(callback, "$callback");
        Intrinsics.f(billingResult, "result");
        if (billingResult.getResponseCode() == 0) {
            Log2.Logger logger = Log2.logger;
            logger.tag("Payment");
            logger.info("item acknowledged: " + purchase);
            handler.acknowledgedState.setValue(Boolean.FALSE);
            callback.invoke();
            return;
        }
        Log2.Logger logger = Log2.logger;
        // The helper returns a StringBuilder already holding "error: ", and the response code and
        // purchase are appended to it.
        StringBuilder message = android.support.v4.media.session.d_2.h(logger, "Payment", "error: ");
        message.append(billingResult.getResponseCode());
        message.append(" acknowledging item: ");
        message.append(purchase);
        message.append(", trying again");
        logger.info(message.toString());
        // Acknowledging failed, so try again
        handler.acknowledge(purchase, callback);
    }
}
