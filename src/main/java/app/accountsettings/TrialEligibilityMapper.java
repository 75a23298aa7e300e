/*
 * Acts as an RxJava Function with two behaviours picked by mode. Mode 0 takes a URI string and
 * builds a Single from a TaskSource over a fresh NetworkTask, subscribed on the io scheduler. Each
 * success goes to a NewspaperConsumer that shares that task and the Service. The result is
 * returned as an Observable that emits no items and only completes or errors. Any other mode uses
 * Gson to deserialise a JsonElement into a TrialEligibilityResponse, stores it on the Service when
 * one is present, and returns it. AccountSettingsMapper uses mode 0 inside its flatMap over a
 * list.
 */
package app.accountsettings;

import app.api.NewspaperConsumer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Function;

import io.reactivex.internal.fuseable.FuseToObservable;

import network.NetworkTask;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import sources.TaskSource;

import io.reactivex.Single;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableToObservable;

public final class TrialEligibilityMapper implements Function {

    public final int mode;
    public final Service service;

    public TrialEligibilityMapper(Service service, int mode) {
        this.mode = mode;
        this.service = service;
    }


    @Override
    public final Object apply(final Object to) {
        switch (mode) {
            case 0: {
                Service service = this.service;
                final String uri = (String) to;
                Intrinsics.checkNotNullParameter(service, "$to");
                Intrinsics.checkNotNullParameter(uri, "it");
                // The same NetworkTask instance goes to both the source and the consumer, so the
                // consumer receives the very task that produced the value.
                final NetworkTask networkTask = new NetworkTask(5);
                TaskSource source = new TaskSource(networkTask, uri, 1);
                Single v = new SingleCreate<>(source)
                        .subscribeOn(Schedulers.io());

                NewspaperConsumer consumer = new NewspaperConsumer(networkTask, service);

                SingleDoOnSuccess w = new SingleDoOnSuccess<>(v, consumer);

                // Wrapping in a Completable drops the success value, leaving only completion or
                // the error, which is all the ignoring caller needs.
                CompletableFromSingle wrapper = new CompletableFromSingle<>(w);
                // Uses the direct conversion when the wrapper supports it.
                return (Object) wrapper instanceof FuseToObservable
                        ? ((FuseToObservable) (Object) wrapper).fuseToObservable()
                        : new CompletableToObservable<>(wrapper);
            }
            default: {
                Service service = this.service;
                JsonElement jsonElement = (JsonElement) to;
                Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
                TrialEligibilityResponse result = new Gson().fromJson(jsonElement, TrialEligibilityResponse.class);
                // A null service is tolerated in this branch, unlike mode 0; the parsed response
                // is returned either way.
                if (service != null) {
                    service.trialEligibility = result;
                }
                return result;
            }
        }
    }


}
