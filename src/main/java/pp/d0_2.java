package pp;

import android.view.View;

import app.auth2.LoadState;

/**
 * App outline helpers R8 gathered under this name: LoadState tests and copies, the view lookup of
 * the view bindings, and the cached REST access token with its expiry.
 */
public final class d0_2 {
    /** The current REST access token and its expiry (epoch seconds), as last received. */
    public static volatile String v;
    public static volatile long w;

    /** Where an instance (the log uploader) sends log files. */
    private final java.net.URL logUrl;

    private d0_2() {
        this(null);
    }

    public d0_2(java.net.URL logUrl) {
        this.logUrl = logUrl;
    }

    /** Whether a REST access token is at hand and not yet expired. */
    public boolean S() {
        return v != null && w > System.currentTimeMillis() / 1000;
    }

    /** Uploads the log file with the access token (multipart POST); the server's status code. */
    public int z0(String token, java.io.File file) throws java.io.IOException {
        http.MultipartRequest request = new http.MultipartRequest(logUrl, true,
                java.util.Collections.singletonMap("Authorization", "Bearer " + token));
        try {
            request.addFile("log", file.getName(), new java.io.FileInputStream(file), null, true);
            return request.open().getResponseCode();
        } finally {
            request.close();
        }
    }

    /** The state's data, or null for no state. */
    public static Object o(Object state) {
        return state instanceof LoadState ? ((LoadState<?>) state).getData() : null;
    }

    /** True for a finished (successful) state. */
    public static boolean P(Object state) {
        return state instanceof LoadState && ((LoadState<?>) state).isSuccess();
    }

    /** True for a successful state (the callers then read its data). */
    public static boolean W(Object state) {
        return P(state);
    }

    /** True for a failed state. */
    public static boolean V(Object state) {
        return state instanceof LoadState && ((LoadState<?>) state).isError();
    }

    /** True while loading. */
    public static boolean Y(Object state) {
        return state instanceof LoadState && ((LoadState<?>) state).isLoading();
    }

    /** True when a load should start: no state yet, idle, or failed. */
    public static boolean c0(Object state) {
        return state == null || state instanceof LoadState.LoadStateIdle || V(state);
    }

    /** A loading state that keeps the previous state's data. */
    @SuppressWarnings("unchecked")
    public static <T> LoadState<T> v0(LoadState<T> previous) {
        return LoadState.toLoading(previous, null, false, 1, null);
    }

    /** The descendant view with the id, or null (as ViewBindings.findChildViewById). */
    public static View i(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}
