// Stand-in for the R8 name of Glide's RequestBuilder<Drawable> (com.bumptech.glide.RequestBuilder). Wraps the
// real builder: a0 = preload(), c0 = thumbnail(..), J_2 = apply(..), R = into(ImageView), Q = into(target,
// listener, options, executor) (the options are the builder itself, as in Glide).
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executor;

public final class l_2 {
    public final RequestBuilder<Drawable> builder;

    public l_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public Target<Drawable> a0() {
        return builder.preload();
    }

    public l_2 c0(l_2 thumbnail) {
        return new l_2(builder.thumbnail(thumbnail == null ? null : thumbnail.builder));
    }

    public l_2 J_2(BaseRequestOptions<?> options) {
        return new l_2(builder.apply(options));
    }

    public ViewTarget<ImageView, Drawable> R(ImageView view) {
        return builder.into(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <Y extends Target<?>> Y Q(Y target, RequestListener<Drawable> listener, Object options, Executor executor) {
        return (Y) builder.into((Target) target, listener, executor);
    }
}
