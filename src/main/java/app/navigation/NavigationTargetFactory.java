package app.navigation;

import javax.inject.Provider;

/** Makes a new NavigationTarget on every get(); it needs no arguments, so one instance serves all. */
public final class NavigationTargetFactory implements Provider<NavigationTarget> {

    public static final class InstanceHolder {
        public static final NavigationTargetFactory INSTANCE = new NavigationTargetFactory();
    }

    @Override
    public NavigationTarget get() {
        return new NavigationTarget();
    }
}
