package bookmodule;

import java.util.Objects;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.auth2.ServiceManager;
import network.LibraryNetwork;

/** Builds a new LibraryNetwork (the library's server requests) from the services and a Gson on every get(). */
public final class RemoteSourceFactory implements Provider {
    public final Object module;
    public final Provider serviceManager;
    public final Provider gson;
    public final int kind;

    public RemoteSourceFactory(Object module, Provider serviceManager, Provider gson, int kind) {
        this.module = module;
        this.serviceManager = serviceManager;
        this.gson = gson;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new LibraryNetwork((ServiceManager) serviceManager.get(), (Gson) gson.get());
    }
}
