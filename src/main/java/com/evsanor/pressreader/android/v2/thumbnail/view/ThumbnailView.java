package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The cover of a title in the catalog lists: the cover image (from the params' image url) with the
 * title, date and author lines under it, each shown only when turned on. Without an image (books
 * without a cover, placeholders) a "fake thumbnail" is drawn instead: a background with the name
 * and author written on it.
 */
public class ThumbnailView extends LinearLayout {

    /** What a thumbnail shows: its size, image and text lines. */
    public abstract static class Params {
        public final int width;
        public final int height;

        protected Params(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** The cover image's url, or null when there is none. */
        public abstract String imageUrl();

        public abstract String title();

        public String date() {
            return null;
        }

        public String author() {
            return null;
        }

        /** Whether the download control may be shown for this title. */
        public boolean downloadable() {
            return false;
        }
    }

    protected final FrameLayout coverFrame;
    protected final ImageView cover;
    protected final TextView fakeName;
    protected final TextView fakeAuthor;
    protected final TextView titleView;
    protected final TextView dateView;
    protected final TextView authorView;
    protected final ImageView downloadView;

    private boolean showTitle;
    private boolean showDate;
    private boolean showAuthor;
    private boolean showDownload;
    private boolean fakeThumbnailName;
    private boolean fakeThumbnailAuthor;
    private int fakeThumbnailBackground;
    protected Params params;

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        coverFrame = new FrameLayout(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        coverFrame.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout fakeLines = new LinearLayout(context);
        fakeLines.setOrientation(VERTICAL);
        fakeLines.setGravity(Gravity.CENTER);
        fakeName = new TextView(context);
        fakeName.setGravity(Gravity.CENTER);
        fakeAuthor = new TextView(context);
        fakeAuthor.setGravity(Gravity.CENTER);
        fakeLines.addView(fakeName);
        fakeLines.addView(fakeAuthor);
        coverFrame.addView(fakeLines, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        downloadView = new ImageView(context);
        downloadView.setImageResource(android.R.drawable.stat_sys_download_done);
        coverFrame.addView(downloadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(coverFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = line(context);
        dateView = line(context);
        authorView = line(context);
        update();
    }

    private TextView line(Context context) {
        TextView view = new TextView(context);
        view.setMaxLines(2);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows a publication found by a search: its title, and its cid as the view's tag. */
    public void bind(feeds.PublicationItem item) {
        setTag(item.getCid());
        titleView.setText(item.getTitle());
        fakeName.setText(item.getTitle());
        final String title = item.getTitle();
        params = new Params(0, 0) {
            @Override
            public String imageUrl() {
                return null;
            }

            @Override
            public String title() {
                return title;
            }
        };
        update();
    }

    public void setShowTitle(boolean show) {
        showTitle = show;
        update();
    }

    public void setShowDate(boolean show) {
        showDate = show;
        update();
    }

    public void setShowAuthor(boolean show) {
        showAuthor = show;
        update();
    }

    public void setShowDownload(boolean show) {
        showDownload = show;
        update();
    }

    /** The background of the fake thumbnail (a drawable resource). */
    public void setFakeThumbnailBackground(int drawableRes) {
        fakeThumbnailBackground = drawableRes;
        update();
    }

    /** Whether the fake thumbnail writes the name on itself. */
    public void setFakeThumbnailName(boolean show) {
        fakeThumbnailName = show;
        update();
    }

    /** Whether the fake thumbnail writes the author on itself. */
    public void setFakeThumbnailAuthor(boolean show) {
        fakeThumbnailAuthor = show;
        update();
    }

    /** Whether the cover image is stretched to the thumbnail's size (books) or fitted in it. */
    public void setThumbnailFitXy(boolean fitXy) {
        cover.setScaleType(fitXy ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }

    public Params getParams() {
        return params;
    }

    /** Shows the title the params describe, loading its cover image. */
    public void setParams(Params params) {
        this.params = params;
        coverFrame.getLayoutParams().width = params.width > 0 ? params.width : LayoutParams.WRAP_CONTENT;
        coverFrame.getLayoutParams().height = params.height > 0 ? params.height : LayoutParams.WRAP_CONTENT;
        coverFrame.requestLayout();
        String url = params.imageUrl();
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(cover);
        } else {
            Glide.with(this).clear(cover);
            cover.setImageDrawable(null);
        }
        update();
    }

    /** Drops the cover image (the view is about to show another title). */
    public void recycle() {
        Glide.with(this).clear(cover);
        cover.setImageDrawable(null);
        params = null;
        update();
    }

    protected void update() {
        Params current = params;
        String title = current != null ? current.title() : null;
        String date = current != null ? current.date() : null;
        String author = current != null ? current.author() : null;
        boolean hasImage = current != null && current.imageUrl() != null && !current.imageUrl().isEmpty();
        titleView.setText(title);
        titleView.setVisibility(showTitle && title != null ? View.VISIBLE : View.GONE);
        dateView.setText(date);
        dateView.setVisibility(showDate && date != null ? View.VISIBLE : View.GONE);
        authorView.setText(author);
        authorView.setVisibility(showAuthor && author != null ? View.VISIBLE : View.GONE);
        downloadView.setVisibility(showDownload && current != null && current.downloadable() ? View.VISIBLE : View.GONE);
        boolean fake = current != null && !hasImage;
        if (fake && fakeThumbnailBackground != 0) {
            coverFrame.setBackgroundResource(fakeThumbnailBackground);
        } else {
            coverFrame.setBackgroundColor(fake ? Color.LTGRAY : Color.TRANSPARENT);
        }
        fakeName.setText(title);
        fakeName.setVisibility(fake && fakeThumbnailName && title != null ? View.VISIBLE : View.GONE);
        fakeAuthor.setText(author);
        fakeAuthor.setVisibility(fake && fakeThumbnailAuthor && author != null ? View.VISIBLE : View.GONE);
    }
}
