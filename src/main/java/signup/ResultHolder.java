package signup;

import java.util.HashMap;

/** Keeps the sign-up form's last answer from the server (its fields by name). */
public final class ResultHolder {
    public HashMap result;
}
