package rh;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives a cover loaded at size x size and hands the bitmap to the callback. */
public final class CoverTarget extends CustomTarget<Bitmap> {
    public final Function1<? super Bitmap, Unit> callback;

    public CoverTarget(Function1<? super Bitmap, Unit> callback, int size) {
        super(size > 0 ? size : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                size > 0 ? size : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.invoke(resource);
    }

    /** The bitmap is no longer valid: the callback gets null so the cover is taken down. */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        callback.invoke(null);
    }
}
