package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pacificmagazines.newidea.R;

/**
 * The download button over a thumbnail: an icon for the item's download state and, while it
 * downloads, a ring with the progress (CallbackDispatcher kind 17 draws it).
 */
public class DownloadProgressView extends FrameLayout {
    /** The icon's size while the progress ring shows around it, in pixels. */
    public static final int NESTED_FORM_SIZE = 48;
    /** The icon's size without the ring. */
    public static final int FULL_FORM_SIZE = 72;
    /** Taken off the icon's width so it sits inside the ring. */
    public static final int PROGRESS_OFFSET = 8;

    public final ImageView thumbnailImageView;
    public final ProgressBar progressView;
    /** The tint of the icon in the states without their own colour. */
    public int colorRes = R.color.grey_3;
    /** What the view shows the state of; null while nothing is attached. */
    public Listener newspaperDownloadProgressListener;

    /** The item shown (an Edition, a Book or a PublicationItem) and its download progress in percent. */
    public static class Listener {
        public Object displayReference;
        public int newspaperProgress;

        public Listener(Object displayReference) {
            this.displayReference = displayReference;
        }
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setMax(100);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbnailImageView = new ImageView(context);
        addView(thumbnailImageView, new LayoutParams(FULL_FORM_SIZE, FULL_FORM_SIZE));
    }
}
