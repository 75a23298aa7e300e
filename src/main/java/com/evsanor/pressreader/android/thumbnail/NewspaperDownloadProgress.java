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
