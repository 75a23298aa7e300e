/*
 * Defines the navigation and payment-flow events as subclasses of one abstract type, so a receiver
 * can branch on the concrete class. Stateless events (Dismiss, Back, Retry, Close) are singletons
 * exposed as INSTANCE and keep identity equality. Events with data hold it in final fields set
 * once by their constructors. Most of them override toString, equals and hashCode field by field,
 * so two events built from equal values compare equal; Navigate, Failure, RunTask and OpenPurchase
 * do not and compare by identity. Several events carry a Kotlin function value for the receiver to
 * invoke.
 */
package app.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.h0_2;

import com.android.billingclient.api.Purchase;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import com.evsanor.pressreader.android.registration.Subscription;

import java.util.List;

public abstract class NavEvent {

    /**
     * A stateless event; it keeps Object's identity equals, so receivers compare it against
     * INSTANCE.
     */
    public static final class Dismiss extends NavEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    /**
     * Stateless singleton like Dismiss, compared by identity.
     */
    public static final class Back extends NavEvent {
        public static final Back INSTANCE = new Back();
    }

    /**
     * Carries a no-argument callback for the receiver to invoke; it is the only field, so equality
     * and hash rest on it alone.
     */
    public static final class ShowNetworkError extends NavEvent {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

        public ShowNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            this.callback = callback;
        }

        public final String toString() {
            return "ShowNetworkError(callback=" + this.callback + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowNetworkError)) {
                return false;
            }
            ShowNetworkError showNetworkError = (ShowNetworkError) other;
            return pp.i_2.a(this.callback, showNetworkError.callback);
        }

        /**
         * callback.hashCode() is called directly, so a null callback makes hashCode throw
         * NullPointerException.
         */
        public final int hashCode() {
            return this.callback.hashCode();
        }
    }

    public static final class GetThumbnailMetrics extends NavEvent {
        public final kotlin.jvm.functions.Function2<Activity, Integer, kotlin.Unit> callback;

        /**
         * The parameter accepts functions over supertypes of Activity and Integer; the unchecked
         * cast to the exact type holds because such a function also takes an Activity and an
         * Integer.
         */
        public GetThumbnailMetrics(kotlin.jvm.functions.Function2<? super Activity, ? super Integer, kotlin.Unit> callback) {
            this.callback = (kotlin.jvm.functions.Function2<Activity, Integer, kotlin.Unit>) callback;
        }

        public final String toString() {
            return "GetThumbnailMetrics(callback=" + this.callback + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetThumbnailMetrics)) {
                return false;
            }
            GetThumbnailMetrics getThumbnailMetrics = (GetThumbnailMetrics) other;
            return pp.i_2.a(this.callback, getThumbnailMetrics.callback);
        }

        public final int hashCode() {
            return this.callback.hashCode();
        }
    }

    /**
     * Carries the values for a payment confirmation: subscription, bundle, newspaper bundle,
     * service and issues response, plus a trial flag and a request code.
     */
    public static final class OpenPaymentConfirmation extends NavEvent {
        /**
         * Initialised to null in its declaration and not assigned by the constructor, so it is
         * null in every instance.
         */
        public final BundleProduct bundleProduct = null;

        public final Subscription subscription;

        public final com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle;
        public final NewspaperBundleInfo newspaperBundle;
        public final Service service;
        public final boolean fromTrialBanner;
        public final int requestCode;

        public final GetIssuesResponse getIssuesResponse;

        /**
         * The regExpired argument becomes subscription; fromTrialBanner is fixed to false and
         * requestCode to 2000 for every instance built this way.
         */
        public OpenPaymentConfirmation(Subscription regExpired, com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle, NewspaperBundleInfo newspaperBundle, Service service, GetIssuesResponse getIssuesResponse) {
            this.subscription = regExpired;
            this.bundle = bundle;
            this.newspaperBundle = newspaperBundle;
            this.service = service;
            this.fromTrialBanner = false;
            this.requestCode = 2000;
            this.getIssuesResponse = getIssuesResponse;
        }

        /**
         * Fields fold in declaration order, each step multiplying the running value by 31; a null
         * reference contributes 0 and the service contributes its id cast to int instead of its
         * own hashCode.
         */
        public final int hashCode() {
            BundleProduct bundleProduct = this.bundleProduct;
            int iHashCode = (bundleProduct == null ? 0 : bundleProduct.hashCode()) * 31;
            Subscription subscription = this.subscription;
            int iHashCode2 = (iHashCode + (subscription == null ? 0 : subscription.hashCode())) * 31;
            com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle = this.bundle;
            int iHashCode3 = (iHashCode2 + (bundle == null ? 0 : bundle.hashCode())) * 31;
            NewspaperBundleInfo newspaperBundleInfo = this.newspaperBundle;
            int iHashCode4 = (iHashCode3 + (newspaperBundleInfo == null ? 0 : newspaperBundleInfo.hashCode())) * 31;
            Service service = this.service;
            int iHashCode5 = (iHashCode4 + (service == null ? 0 : (int) service.id)) * 31;
            // The flag contributes 1 or 0; with the constructor above it is always 0, since
            // fromTrialBanner is set to false.
            int trialBannerHash = this.fromTrialBanner ? 1 : 0;
            int iHashCode6 = (iHashCode5 + trialBannerHash) * 31;
            // requestCode is folded in through h0_2.a with the running value and 31, and
            // getIssuesResponse is then added without a further multiply.
            int iHashCode7 = h0_2.a(this.requestCode, iHashCode6, 31);
            GetIssuesResponse getIssuesResponse = this.getIssuesResponse;
            return iHashCode7 + (getIssuesResponse != null ? getIssuesResponse.hashCode() : 0);
        }

        public final String toString() {
            return "OpenPaymentConfirmation(bundleProduct=" + this.bundleProduct + ", subscription=" + this.subscription + ", bundle=" + this.bundle + ", newspaperBundle=" + this.newspaperBundle + ", service=" + this.service + ", fromTrialBanner=" + this.fromTrialBanner + ", requestCode=" + this.requestCode + ", getIssuesResponse=" + this.getIssuesResponse + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPaymentConfirmation)) {
                return false;
            }
            OpenPaymentConfirmation openPaymentConfirmation = (OpenPaymentConfirmation) other;
            // Compares the same eight fields that hashCode uses: references through pp.i_2.a, the
            // flag and the request code with ==.
            return pp.i_2.a(this.bundleProduct, openPaymentConfirmation.bundleProduct) && pp.i_2.a(this.subscription, openPaymentConfirmation.subscription) && pp.i_2.a(this.bundle, openPaymentConfirmation.bundle) && pp.i_2.a(this.newspaperBundle, openPaymentConfirmation.newspaperBundle) && pp.i_2.a(this.service, openPaymentConfirmation.service) && this.fromTrialBanner == openPaymentConfirmation.fromTrialBanner && this.requestCode == openPaymentConfirmation.requestCode && pp.i_2.a(this.getIssuesResponse, openPaymentConfirmation.getIssuesResponse);
        }
    }

    /**
     * Offers a list of services together with a callback that takes the chosen Service.
     */
    public static final class SelectService extends NavEvent {
        public final List<Service> allServices;

        public final kotlin.jvm.functions.Function1<Service, kotlin.Unit> callback;

        public SelectService(List<Service> allServices, kotlin.jvm.functions.Function1<? super Service, kotlin.Unit> callback) {
            this.allServices = allServices;
            this.callback = (kotlin.jvm.functions.Function1<Service, kotlin.Unit>) callback;
        }

        public final String toString() {
            return "SelectService(allServices=" + this.allServices + ", callback=" + this.callback + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectService)) {
                return false;
            }
            SelectService selectService = (SelectService) other;
            return pp.i_2.a(this.allServices, selectService.allServices) && pp.i_2.a(this.callback, selectService.callback);
        }

        public final int hashCode() {
            // Equal to the list's hash times 31 plus the callback's; with an empty allServices
            // (List hash 1) the result is 31 plus callback.hashCode(). Both fields are
            // dereferenced, so neither may be null here.
            return this.callback.hashCode() + (this.allServices.hashCode() * 31);
        }
    }

    /**
     * Ends the flow with a result code; equality and hash depend on the code alone.
     */
    public static final class Finish extends NavEvent {
        public final int code;

        public Finish(int code) {
            this.code = code;
        }

        public final String toString() {
            return "Finish(code=" + this.code + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Finish) && this.code == ((Finish) other).code;
        }

        public final int hashCode() {
            // Integer.hashCode returns the value itself, so Finish(5) hashes to 5.
            return Integer.hashCode(this.code);
        }
    }

    /**
     * Requests one of the account screens with optional arguments and a request code.
     */
    public static final class OpenScreen extends NavEvent {

        public final AccountScreen screen;

        public final Bundle args;

        public final int requestCode;

        public OpenScreen(AccountScreen accountScreen, Bundle args, int requestCode) {
            pp.i_2.f(accountScreen, "screen");
            this.screen = accountScreen;
            this.args = args;
            this.requestCode = requestCode;
        }

        public final String toString() {
            StringBuilder sb2 = new StringBuilder("OpenScreen(screen=");
            sb2.append(this.screen);
            sb2.append(", args=");
            sb2.append(this.args);
            sb2.append(", requestCode=");
            sb2.append(this.requestCode);
            sb2.append(')');
            return sb2.toString();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenScreen)) {
                return false;
            }
            OpenScreen openScreen = (OpenScreen) other;
            // screen holds an enum constant, so == compares it; args goes through pp.i_2.a and
            // requestCode through ==.
            return this.screen == openScreen.screen && pp.i_2.a(this.args, openScreen.args) && this.requestCode == openScreen.requestCode;
        }

        /**
         * Example: with screen hash h, args null and requestCode 7 the result is (0 + 31h) * 31 +
         * 7 = 961h + 7.
         */
        public final int hashCode() {
            // A null args contributes 0 to the hash.
            return Integer.hashCode(this.requestCode) + (((this.args == null ? 0 : this.args.hashCode()) + (this.screen.hashCode() * 31)) * 31);
        }
    }

    /**
     * Stateless singleton compared by identity.
     */
    public static final class Retry extends NavEvent {
        public static final Retry INSTANCE = new Retry();
    }

    /**
     * Wraps one issues response; equality and hash rest on it alone, and hashCode dereferences it,
     * so it must be non-null when hashed.
     */
    public static final class OpenAvailableNewspaper extends NavEvent {
        public final GetIssuesResponse getIssuesResponse;

        public OpenAvailableNewspaper(GetIssuesResponse getIssuesResponse) {
            this.getIssuesResponse = getIssuesResponse;
        }

        public final String toString() {
            return "OpenAvailableNewspaper(getIssuesResponse=" + this.getIssuesResponse + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof OpenAvailableNewspaper) && pp.i_2.a(this.getIssuesResponse, ((OpenAvailableNewspaper) other).getIssuesResponse);
        }

        public final int hashCode() {
            return this.getIssuesResponse.hashCode();
        }
    }

    /**
     * Same shape as OpenAvailableNewspaper, but each equals checks its own class, so an open event
     * and a download event for the same response are never equal.
     */
    public static final class DownloadAvailableNewspaper extends NavEvent {
        public final GetIssuesResponse getIssuesResponse;

        public DownloadAvailableNewspaper(GetIssuesResponse getIssuesResponse) {
            this.getIssuesResponse = getIssuesResponse;
        }

        public final String toString() {
            return "DownloadAvailableNewspaper(getIssuesResponse=" + this.getIssuesResponse + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof DownloadAvailableNewspaper) && pp.i_2.a(this.getIssuesResponse, ((DownloadAvailableNewspaper) other).getIssuesResponse);
        }

        public final int hashCode() {
            return this.getIssuesResponse.hashCode();
        }
    }

    /**
     * Carries the issues response, a billing Purchase that may be null and a completion taking a
     * Boolean.
     */
    public static final class StartOrder extends NavEvent {
        public final GetIssuesResponse getIssuesResponse;

        public final Purchase item;

        public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> completion;

        public StartOrder(GetIssuesResponse getIssuesResponse, Purchase purchase, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> completion) {
            this.getIssuesResponse = getIssuesResponse;
            this.item = purchase;
            this.completion = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) completion;
        }

        public final String toString() {
            return "StartOrder(getIssuesResponse=" + this.getIssuesResponse + ", item=" + this.item + ", completion=" + this.completion + ')';
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartOrder)) {
                return false;
            }
            StartOrder startOrder = (StartOrder) other;
            return pp.i_2.a(this.getIssuesResponse, startOrder.getIssuesResponse) && pp.i_2.a(this.item, startOrder.item) && pp.i_2.a(this.completion, startOrder.completion);
        }

        public final int hashCode() {
            // Computed as (responseHash * 31 + purchaseHash) * 31 + completionHash; a null item
            // adds 0, but the response and the completion are dereferenced and must be non-null.
            int iHashCode = this.getIssuesResponse.hashCode() * 31;
            Purchase purchase = this.item;
            return this.completion.hashCode() + ((iHashCode + (purchase == null ? 0 : purchase.hashCode())) * 31);
        }
    }

    /**
     * Screens that OpenScreen can request; OpenScreen compares these constants by identity.
     */
    public enum AccountScreen {
        RegisterAccount,
        AuthorizeAccount,
        Confirmation
    }

    /** The screens of the payment flow a Navigate event can open. */
    public enum Destination {
        AuthorizeAccount,
        PaymentOptions,
        Checkout
    }

    /** Opens a screen of the payment flow with its arguments, for a result under requestCode. */
    public static final class Navigate extends NavEvent {
        /**
         * Navigate keeps Object's equals and hashCode, so two Navigate events are equal only when
         * they are the same object.
         */
        public final Destination destination;
        public final Bundle args;
        public final int requestCode;

        public Navigate(Destination destination, Bundle args, int requestCode) {
            this.destination = destination;
            this.args = args;
            this.requestCode = requestCode;
        }
    }

    /** The payment flow failed; code tells why (0: no subscription plan to offer). */
    public static final class Failure extends NavEvent {
        /**
         * Failure is compared by identity; the code is stored as given.
         */
        public final int code;

        public Failure(int code) {
            this.code = code;
        }
    }

    /** Runs a task of the flow (e.g. loading the issue being bought) on the screen's behalf. */
    public static final class RunTask extends NavEvent {
        /**
         * The runnable is stored as given; the event itself never runs it.
         */
        public final Runnable task;

        public RunTask(Runnable task) {
            this.task = task;
        }
    }

    /** Opens the purchase of a subscription, a bundle or the issue of the order answer. */
    public static final class OpenPurchase extends NavEvent {
        /**
         * Holds the same five values the OpenPaymentConfirmation constructor takes, without the
         * trial flag, request code or bundle product, and keeps identity equality.
         */
        public final Subscription subscription;
        public final com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle;
        public final NewspaperBundleInfo newspaperBundle;
        public final Service service;
        public final GetIssuesResponse getIssuesResponse;

        public OpenPurchase(Subscription subscription, com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle, NewspaperBundleInfo newspaperBundle, Service service, GetIssuesResponse getIssuesResponse) {
            this.subscription = subscription;
            this.bundle = bundle;
            this.newspaperBundle = newspaperBundle;
            this.service = service;
            this.getIssuesResponse = getIssuesResponse;
        }
    }

    /** Closes the payment flow (the content is available). */
    public static final class Close extends NavEvent {
        /**
         * Stateless singleton compared by identity.
         */
        public static final Close INSTANCE = new Close();
    }
}
