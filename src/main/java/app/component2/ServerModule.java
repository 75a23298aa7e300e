package app.component2;

/** The dependency module that provides the shared ServerConfig (see ServiceSwitchProvider). */
public final class ServerModule {
}
