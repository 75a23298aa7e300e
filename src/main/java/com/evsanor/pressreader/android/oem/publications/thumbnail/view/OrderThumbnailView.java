package com.evsanor.pressreader.android.oem.publications.thumbnail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pacificmagazines.newidea.R;

/**
 * The cover on the order screens. thumbnailRoot (the title row) and gradient (the logo
 * over the cover) are views of the screen that belong to the cover: they stay hidden until the
 * cover has a size, and then show with it. The listener hears every change of the cover's size.
 */
public class OrderThumbnailView extends FrameLayout {

    public interface Listener {
        void onThumbnailChanged();
    }

    /** A load of a cover image (thumbnails.VolumeImageLoadTask): loads it and hands it back. */
    public interface CoverTask {
        void load(Context context, androidx.core.util.Consumer<Bitmap> onLoaded);
    }

    public View thumbnailRoot;
    public View gradient;
    private Listener listener;
    private CoverTask coverTask;

    public OrderThumbnailView(Context context) {
        super(context);
    }

    public OrderThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Lays the cover out again (a new issue or date) and shows its title row and logo. */
    public void refresh() {
        requestLayout();
        invalidate();
        showAttachedViews();
    }

    /**
     * Shows the cover the task loads in the cover image (R.id.thumbnail) and lays the cover out
     * again; a cover bound later wins over one still loading.
     */
    public void bindThumbnail(CoverTask task) {
        coverTask = task;
        task.load(getContext(), bitmap -> {
            if (coverTask != task) {
                return;
            }
            ImageView image = findViewById(R.id.thumbnail);
            if (image != null) {
                image.setImageBitmap(bitmap);
            }
            refresh();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            showAttachedViews();
        }
        if (listener != null) {
            listener.onThumbnailChanged();
        }
    }

    private void showAttachedViews() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (thumbnailRoot != null) {
            thumbnailRoot.setVisibility(View.VISIBLE);
        }
        if (gradient != null) {
            gradient.setVisibility(View.VISIBLE);
        }
    }
}
