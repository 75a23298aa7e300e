package progress;

import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress.DownloadState;

import io.reactivex.subjects.BehaviorSubject;

/** Follows the download state of one item and tells its thumbnail (as Status values). */
public class DownloadProgressTracker {
    public final BehaviorSubject<Status> status = BehaviorSubject.createDefault(new Status(DownloadState.None, false));

    /** The item's download state, and whether it is a subscribed item whose content is protected. */
    public static final class Status {
        public final DownloadState formState;
        public final boolean isSubscribedAndProtected;

        public Status(DownloadState formState, boolean isSubscribedAndProtected) {
            this.formState = formState;
            this.isSubscribedAndProtected = isSubscribedAndProtected;
        }
    }

    public void update(DownloadState state, boolean subscribedAndProtected) {
        status.onNext(new Status(state, subscribedAndProtected));
    }
}
