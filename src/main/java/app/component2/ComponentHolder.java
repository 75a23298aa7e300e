/*
 * Mutable holder for an ApplicationModule and an AppComponent; both public fields start null.
 */
package app.component2;

import app.module.ApplicationModule;

public final class ComponentHolder {
    public ApplicationModule contextHolder;
    public AppComponent component;
}
