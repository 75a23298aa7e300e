package app.component2;

import android.content.Context;

import app.auth2.ServiceManager;

import data.Repository;

/**
 * The core component the radio component (app.component.AppComponent) builds on: its nested
 * providers ask it for the context, the services and the repository on each get().
 */
public interface CoreComponent {
    Context getContext();

    ServiceManager getServiceManager();

    Repository getRepository();
}
