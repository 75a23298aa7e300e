package app.accountsettings;

import app.api.NewspaperConsumer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Function;

import io.SingleConvertible;

import network.NetworkTask;

import operators.ObservableCombine;
import operators.SingleCreator;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import sources.TaskSource;

import tasks.ResultSingle;

import wrappers.ObservableWrapper;
import wrappers.SingleWrapper;

/**
 * Mode 0 turns a URI string into a request subscribed on the IO scheduler. Any other mode parses a
 * JSON element into a TrialEligibilityResponse and stores it on the service.
 */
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
                // Mode 0 needs a non-null String. Any other type fails this cast.
                final String uri = (String) to;
                Intrinsics.checkNotNullParameter(service, "$to");
                Intrinsics.checkNotNullParameter(uri, "it");
                final NetworkTask networkTask = new NetworkTask(5);
                TaskSource source = new TaskSource(networkTask, uri, 1);
                ResultSingle v = new SingleCreator<>(source)
                        .subscribeOn(Schedulers.io());

                // The consumer receives the same networkTask instance that feeds the source, so
                // both refer to one task.
                NewspaperConsumer consumer = new NewspaperConsumer(networkTask, service);

                ObservableCombine w = new ObservableCombine<>(v, consumer);

                ObservableWrapper wrapper = new ObservableWrapper<>(w);
                // Uses the direct conversion when the wrapper supports it.
                return (Object) wrapper instanceof SingleConvertible
                        ? ((SingleConvertible) (Object) wrapper).convertSingle()
                        : new SingleWrapper<>(wrapper);
            }
            default: {
                Service service = this.service;
                JsonElement jsonElement = (JsonElement) to;
                Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
                // Gson returns null for a JSON null element. That null is then stored on the
                // service and returned.
                TrialEligibilityResponse result = new Gson().fromJson(jsonElement, TrialEligibilityResponse.class);
                // The parsed response is returned even when there is no service to store it on.
                if (service != null) {
                    service.trialEligibility = result;
                }
                return result;
            }
        }
    }


}
