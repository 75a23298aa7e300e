/*
 * Acts as an RxJava Function whose behaviour is fixed by the mode given at construction. Mode 0
 * takes a list and feeds each item through a TrialEligibilityMapper built with the same Service.
 * It returns a Completable that ends when all of those inner streams end. Any other mode takes a
 * JsonElement, parses it as an object into a new DirectLinkResult against the Service, and returns
 * that result.
 */
package app.accountsettings;

import android.util.SparseArray;

import app.api.ArticleDirectLinks;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Function;

import links.DirectLinkResult;

import java.util.List;

import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class AccountSettingsMapper implements Function {

    public final int mode;
    public final Service service;

    public AccountSettingsMapper(Service service, int mode) {
        this.mode = mode;
        this.service = service;
    }


    @Override
    public final Object apply(Object it) {
        switch (mode) {
            case 0: {
                Service service = this.service;
                List items = (List) it;
                Intrinsics.checkNotNullParameter(service, "$to");
                Intrinsics.checkNotNullParameter(items, "it");
                // flatMap subscribes to each item's stream without waiting for the previous one,
                // so the per-item work can overlap.
                Observable stream = Observable.fromIterable(items)
                        .flatMap(new TrialEligibilityMapper(service, 0));
                // Ignoring elements turns the merged stream into a Completable, so only completion
                // or the first error reaches the subscriber.
                return new ObservableIgnoreElementsCompletable<>(stream);
            }
            default: {
                Service service = this.service;
                // getAsJsonObject throws if the element is not a JSON object.
                JsonElement element = (JsonElement) it;
                SparseArray<String> names = ArticleDirectLinks.NAMES;
                DirectLinkResult result = new DirectLinkResult();
                result.parse(service, element.getAsJsonObject());
                return result;
            }
        }
    }


}
