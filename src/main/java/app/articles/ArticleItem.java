package app.articles;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * An article the radio can read: its picture (published once loaded), the source of its
 * thumbnail and the source of its text. The owner is the screen playing it. It is the radio's
 * sections provider: the sections of its text once loaded.
 */
public abstract class ArticleItem extends sections.SectionsProvider {
    /** The article's picture; late subscribers get the last one. */
    public static final class BitmapSubject {
        private final BehaviorSubject<Bitmap> subject = BehaviorSubject.create();

        public void emit(Bitmap bitmap) {
            subject.onNext(bitmap);
        }

        public Disposable subscribe(Consumer<? super Bitmap> consumer) {
            return subject.subscribe(consumer);
        }
    }

    public final BitmapSubject bitmapSubject = new BitmapSubject();
    public final Single<?> thumbnailSource;
    public final Single<?> dataSource;
    public Object owner;

    protected ArticleItem(Single<?> thumbnailSource, Single<?> dataSource) {
        super(new java.util.ArrayList<>());
        this.thumbnailSource = thumbnailSource;
        this.dataSource = dataSource;
    }
}
