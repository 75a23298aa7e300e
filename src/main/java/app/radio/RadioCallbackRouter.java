package app.radio;

import android.graphics.Bitmap;

import com.google.gson.JsonElement;

import cache.CollectionsCache;
import io.reactivex.functions.Consumer;

/**
 * Kind 0: the article's image arrived; the radio screen is told (ArticleImageChanged).
 * Kind 3: the user's collections arrived after a login; they replace the cached list.
 */
public final class RadioCallbackRouter implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public RadioCallbackRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((RadioViewModel) target).emitEvent(new RadioEvent.ArticleImageChanged((Bitmap) value));
                break;
            case 3:
                ((CollectionsCache) target).save((JsonElement) value);
                break;
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
    }
}
