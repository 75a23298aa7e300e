package navigation;

import app.presenters.CallbackConsumer;
import app.settings.UserSettings;
import bus.EventBus;
import io.reactivex.disposables.Disposable;

/**
 * Keeps what the app's navigation shows about purchases up to date: when the store's products
 * arrive (ProductEvent), whether a free trial is on offer is stored ("is_trial_available").
 */
public final class NavigationPresenter {
    public final UserSettings userSettings;
    private Disposable productEvents;

    public NavigationPresenter(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void start() {
        stop();
        this.productEvents = EventBus.INSTANCE.listen(ProductEvent.class).subscribe(new CallbackConsumer(this, 25));
    }

    public void stop() {
        if (this.productEvents != null) {
            this.productEvents.dispose();
            this.productEvents = null;
        }
    }
}
