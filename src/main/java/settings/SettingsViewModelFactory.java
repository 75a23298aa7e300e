package settings;

import javax.inject.Provider;

/** Makes a new SettingsViewModel on every get(); it needs no arguments, so one instance serves all. */
public final class SettingsViewModelFactory implements Provider<SettingsViewModel> {

    public static final class InstanceHolder {
        public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    @Override
    public SettingsViewModel get() {
        return new SettingsViewModel();
    }
}
