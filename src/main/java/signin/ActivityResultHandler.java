package signin;

import android.content.Intent;

/** Takes the activity results of a sign-in flow that a screen started. */
public interface ActivityResultHandler {
    /** True when the result was this flow's and has been handled. */
    boolean handleResult(int requestCode, Intent data);
}
