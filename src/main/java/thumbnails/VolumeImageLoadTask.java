package thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import app.reader.newspaper.IssueInfo;

import com.bumptech.glide.request.target.Target;
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads the cover of one issue (its first page image at the cell's size) on the io scheduler and
 * hands the bitmap back on the main thread. The load is held by the screen's subscription, so it
 * is dropped with the screen's view.
 */
public final class VolumeImageLoadTask implements OrderThumbnailView.CoverTask {
    public final ThumbnailSource source;
    public final int width;
    public final int height;
    private final CompositeDisposable subscription;

    public VolumeImageLoadTask(IssueInfo issue, int width, int height, CompositeDisposable subscription) {
        this.source = new ThumbnailSource(issue);
        this.source.size = width;
        this.width = width;
        this.height = height;
        this.subscription = subscription;
    }

    @Override
    public void load(Context context, Consumer<Bitmap> onLoaded) {
        Context appContext = context.getApplicationContext();
        subscription.add(Single.fromCallable(() -> source.requestFor(appContext)
                        .submit(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL)
                        .get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::accept, error -> Timber.w(error, "Cover of %s not loaded", source.issue.cid)));
    }
}
