/*
 * Request record that pairs an activation with a user name and a required request body; the only
 * constructor always sets isEnabled and isActive to true.
 */
package app.dq.response;

import pp.Intrinsics;

public final class DqActivationRequest {
    public final DqActivation activation;
    public final String userName;
    public final String requestBody;
    public final boolean isEnabled;
    public final boolean isActive;

    public DqActivationRequest(DqActivation activation, String userName, String requestBody) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        this.activation = activation;
        this.userName = userName;
        this.requestBody = requestBody;
        this.isEnabled = true;
        this.isActive = true;
    }
}
