package x5;

import android.os.Bundle;

/** An analytics event being put together: its name and its parameters. */
public final class d_2 {
    public final String name;
    public final Bundle params = new Bundle();

    public d_2(String name) {
        this.name = name;
    }

    public d_2 put(String key, String value) {
        if (value != null) {
            this.params.putString(key, value);
        }
        return this;
    }
}
