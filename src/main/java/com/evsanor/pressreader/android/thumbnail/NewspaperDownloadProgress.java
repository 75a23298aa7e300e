package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Download progress of one issue: shown only while it downloads, indeterminate until a percentage
 * is known.
 */
public class NewspaperDownloadProgress extends ProgressBar {

    public enum DownloadState {
        None, Cloud, Downloading, Ready, Error
    }

    private DownloadState state = DownloadState.None;

    public NewspaperDownloadProgress(Context context) {
        this(context, null);
    }

    public NewspaperDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setVisibility(GONE);
    }

    /** The library issue whose download this view shows; null while none is bound. */
    private app.download.Edition myLibraryGroupItem;

    public app.download.Edition getMyLibraryGroupItem() {
        return myLibraryGroupItem;
    }

    public void setMyLibraryGroupItem(app.download.Edition item) {
        this.myLibraryGroupItem = item;
        refresh();
    }

    /** Shows the bound issue's state again: downloading with its percentage, ready, or nothing. */
    public void refresh() {
        app.download.Edition item = myLibraryGroupItem;
        if (item == null) {
            setState(DownloadState.None, -1);
        } else if (item.failed) {
            setState(DownloadState.Error, -1);
        } else if (item.isReadable()) {
            setState(DownloadState.Ready, 100);
        } else if (item.progress > 0 || (item.flags.get() & app.download.Edition.FLAG_DOWNLOADED) == 0 && !item.cloud) {
            setState(DownloadState.Downloading, item.progress > 0 ? item.progress : -1);
        } else {
            setState(DownloadState.Cloud, -1);
        }
    }

    public DownloadState getState() {
        return state;
    }

    /** progress is a percentage, or negative when not known. */
    public void setState(DownloadState state, int progress) {
        this.state = state;
        boolean downloading = state == DownloadState.Downloading;
        setVisibility(downloading ? VISIBLE : GONE);
        setIndeterminate(downloading && progress < 0);
        if (progress >= 0) {
            setProgress(progress);
        }
    }
}
