package network;

import com.google.gson.Gson;

import app.auth2.ServiceManager;

/**
 * The user's library on the server (endpoint "library"): its requests go out for the active
 * service's account, and their answers are read with gson.
 */
public class LibraryNetwork {
    public final ServiceManager serviceManager;
    public final Gson gson;

    public LibraryNetwork(ServiceManager serviceManager, Gson gson) {
        this.serviceManager = serviceManager;
        this.gson = gson;
    }
}
