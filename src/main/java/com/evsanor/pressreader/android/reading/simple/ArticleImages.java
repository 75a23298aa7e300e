package com.evsanor.pressreader.android.reading.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import articles.ArticleImage;

/** The images block of a simple article view. */
public class ArticleImages extends LinearLayout {
    /** Hears a tap on one image. */
    public interface Listener {
        /** The image is ready to be shown on the article (ArticleImagesListener shows it). */
        void onImageReady(ArticleImage image);

        /** A tapped image is shown the same way. */
        default void onImageClick(ArticleImage image) {
            onImageReady(image);
        }
    }

    /** Opens the gallery of the article's images, starting at the given one. */
    public interface GalleryListener {
        void showGallery(ArticleImage image);
    }

    public Listener listener;

    public ArticleImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
