package app.settings;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One settings row that runs work (e.g. clearing the cache) on the settings screen (host); once
 * done, refresh shows the row's new value (its summary).
 */
public final class SettingsItemHandler {

    /** The settings screen: its work lives as long as it does. */
    public static class Host {
        public final CompositeDisposable disposables = new CompositeDisposable();
    }

    public interface Summary {
        CharSequence read();
    }

    public final Host host;
    public final Summary summary;
    public final androidx.lifecycle.MutableLiveData<CharSequence> value = new androidx.lifecycle.MutableLiveData<>();

    public SettingsItemHandler(Host host, Summary summary) {
        this.host = host;
        this.summary = summary;
    }

    public void refresh() {
        value.setValue(summary.read());
    }
}
