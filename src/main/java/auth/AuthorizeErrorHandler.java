package auth;

import app.auth.DeviceAuthorizer;
import io.reactivex.functions.Consumer;

/** A failed device authorization: the authorizer shows the error (and offers a retry). */
public final class AuthorizeErrorHandler implements Consumer<Throwable> {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public AuthorizeErrorHandler(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        authorizer.busy = false;
        DeviceAuthorizer.handleError(authorizer, error);
    }
}
