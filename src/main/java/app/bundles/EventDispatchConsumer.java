package app.bundles;

import com.evsanor.pressreader.android.core.Service;

import app.component2.AppContainer;

/**
 * Kind 0: a sign-in (LoginEvent) changed the account; the bundle purchase screen drops what it
 * held for the previous service and binds the current one.
 */
public final class EventDispatchConsumer implements fo.e_2<Object> {
    public final BundlePurchaseViewModel viewModel;
    public final int kind;

    public EventDispatchConsumer(BundlePurchaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        viewModel.resetState();
        Service service = AppContainer.getInstance().serviceManager().getCurrentService();
        if (service != null) {
            viewModel.bindService(service);
        }
    }
}
