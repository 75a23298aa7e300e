package app.auth;

import java.util.List;

/**
 * A sign-in waiting for the user to pick one of several services: the authorizer, the user name,
 * password and client name typed, and the names of the services to choose from (in the order the
 * chooser lists them).
 */
public final class AuthRequest implements DeviceAuthorizer.DeviceAuthListener {
    public final DeviceAuthorizer authorizer;
    public final String first;
    public final String second;
    public final String third;
    public final List<String> services;

    public AuthRequest(DeviceAuthorizer authorizer, String first, String second, String third, List<String> services) {
        this.authorizer = authorizer;
        this.first = first;
        this.second = second;
        this.third = third;
        this.services = services;
    }
}
