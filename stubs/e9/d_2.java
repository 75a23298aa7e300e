// Stand-in for the R8 name of com.google.firebase.FirebaseApp (c = getInstance(), b = get(Class)). Wraps the real app.
package e9;

import com.google.firebase.FirebaseApp;

public final class d_2 {
    public final FirebaseApp app;

    private d_2(FirebaseApp app) {
        this.app = app;
    }

    public static d_2 c() {
        return new d_2(FirebaseApp.getInstance());
    }

    public <T> T b(Class<T> type) {
        return app.get(type);
    }
}
