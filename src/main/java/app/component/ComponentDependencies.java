/*
 * Mutable holder for three of the inputs AppComponent's constructor takes: CoreUtils, ConfigModule
 * and CoreComponent.
 */
package app.component;

import app.component2.CoreComponent;
import base.ConfigModule;
import core.CoreUtils;

public final class ComponentDependencies {
    public CoreUtils analyticsTracker;
    public ConfigModule preferences;
    public CoreComponent serviceLocator;
}
