/*
 * A one-argument Kotlin function that puts the Bitmap it receives into the splash fragment's
 * imageView and returns Unit.
 */
package app.imageview;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverBitmapSetter extends Lambda implements Function1 {
    public final SplashViews.SplashFragment fragment;

    public CoverBitmapSetter(SplashViews.SplashFragment splashFragment) {
        super(1);
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Bitmap makes this cast throw ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.f(bitmap, "it");
        this.fragment.imageView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
