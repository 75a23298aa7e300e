// Stand-in for the R8 name of Glide's entry point (com.bumptech.glide.Glide; e = with) together with the
// RequestManager it returns (s = load(String), r = load(Object)). Hands every call on to the real Glide 4.16.0.
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {
    public final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 e(Context context) {
        return new c_2(Glide.with(context));
    }

    public l_2 s(String url) {
        return new l_2(manager.load(url));
    }

    public l_2 r(Object model) {
        return new l_2(manager.load(model));
    }
}
