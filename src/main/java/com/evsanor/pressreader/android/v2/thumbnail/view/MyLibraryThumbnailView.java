package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pacificmagazines.newidea.R;

/**
 * The thumbnail of an issue in My Library (R.id.thumbnail in R.id.thumbnail_frame); selected
 * items are tinted (CallbackDispatcher's last kind), in the collection layout with a frame.
 */
public class MyLibraryThumbnailView extends FrameLayout {
    /** Laid out as a collection (grid of covers with frames) rather than a list. */
    public boolean isCollectionViewLayoutType;

    public MyLibraryThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        frame.setId(R.id.thumbnail_frame);
        ImageView thumbnail = new ImageView(context);
        thumbnail.setId(R.id.thumbnail);
        frame.addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the item's cover (when loaded); a selected item is tinted. */
    public void update(app.thumbnails.ThumbnailItem item) {
        ImageView thumbnail = findViewById(R.id.thumbnail);
        if (item.image != null && item.image.exists()) {
            thumbnail.setImageURI(android.net.Uri.fromFile(item.image));
        } else {
            thumbnail.setImageDrawable(null);
        }
        if (item.selected) {
            thumbnail.setColorFilter(0x66000000);
        } else {
            thumbnail.clearColorFilter();
        }
    }
}
