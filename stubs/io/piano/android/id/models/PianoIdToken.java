// Stand-in for Piano ID's io.piano.android.id.models.PianoIdToken (io.piano.android:id is not served):
// b = the access token (R8 name of accessToken).
package io.piano.android.id.models;

public final class PianoIdToken {
    public final String b;

    public PianoIdToken(String accessToken) {
        this.b = accessToken;
    }
}
