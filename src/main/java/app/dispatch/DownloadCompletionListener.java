package app.dispatch;

import android.widget.Toast;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.dispatch2.BaseActivity;
import app.reader.newspaper.IssueInfo;

/**
 * The listener of a download started for a library title (catalog.loaders.LoadCallback kind 1):
 * once the issue is queued the caller's completion runs; a failed order is logged and shown to
 * the user on the activity (the caller's own callback hears both as well).
 */
public final class DownloadCompletionListener implements IssueDownloader.Callback {
    public final IssueInfo info;
    public final IssueDownloader.Callback callback;
    public final BaseActivity activity;
    public final NewspaperInfo newspaper;
    public final Runnable onComplete;

    public DownloadCompletionListener(IssueInfo info, IssueDownloader.Callback callback, BaseActivity activity,
                                      NewspaperInfo newspaper, Runnable onComplete) {
        this.info = info;
        this.callback = callback;
        this.activity = activity;
        this.newspaper = newspaper;
        this.onComplete = onComplete;
    }

    @Override
    public void onQueued(IssueDownloader downloader) {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void onFailed(IssueDownloader downloader, Throwable error) {
        ju.a_2.a(error);
        if (!activity.isFinishing()) {
            Toast.makeText(activity, com.pacificmagazines.newidea.R.string.error_network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
