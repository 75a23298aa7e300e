package signup;

import android.text.TextUtils;

import app.xml.XmlDocument;
import common.XmlResponse;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Reads the answer of the sign-up command: a status starting with "ok" completes, anything else
 * fails with the server's status text (shown to the user by the registration screen).
 */
public final class RegistrationMapper implements Function<Object, CompletableSource> {
    public static final RegistrationMapper INSTANCE = new RegistrationMapper();

    private RegistrationMapper() {
    }

    @Override
    public CompletableSource apply(Object response) {
        XmlDocument document = ((XmlResponse) response).document;
        XmlDocument.Element status = document == null ? null : document.root.find("status");
        String text = status == null ? "" : status.text;
        if (TextUtils.isEmpty(text) || !text.toLowerCase().startsWith("ok")) {
            return Completable.error(new RuntimeException(text));
        }
        return Completable.complete();
    }
}
