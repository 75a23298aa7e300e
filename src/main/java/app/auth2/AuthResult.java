package app.auth2;

/** The value a request produced, or null when it produced none. */
public final class AuthResult {
    public final Object value;

    public AuthResult(Object value) {
        this.value = value;
    }
}
