package app.auth;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The success ends of the DeviceAuthorizer's registration steps; kind picks the step.
 * Kind 1: the device was registered, so the new service is the one reported once storage is
 * confirmed. Kind 0: a service registered again by ticket key becomes the current one and goes on
 * down the chain.
 */
public final class SuccessCallback implements Consumer<Object>, Function<Object, SingleSource<Object>> {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public SuccessCallback(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Service service = (Service) value;
        authorizer.currentService = service;
        authorizer.confirmStorage(true);
    }

    @Override
    public SingleSource<Object> apply(Object value) {
        Service service = (Service) value;
        authorizer.currentService = service;
        authorizer.serviceManager.setCurrentService(service);
        return Single.just(value);
    }
}
