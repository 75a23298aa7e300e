/*
 * Mutable holder for an ApplicationModule, a BaseModule and an AppComponent; every public field
 * starts null.
 */
package app.component2;

import app.base.BaseModule;
import app.module.ApplicationModule;

public final class ModuleHolder {
    public ApplicationModule contextHolder;
    public BaseModule configurationHolder;
    public AppComponent component;
}
