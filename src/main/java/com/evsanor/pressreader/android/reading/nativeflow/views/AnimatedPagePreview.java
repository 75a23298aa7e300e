package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import articles.Article;
import articles.PagePreview;

/**
 * The small thumbnail of the printed page an article is on, shown over the article pager. A
 * change of page slides the new thumbnail in from the side of travel.
 */
public class AnimatedPagePreview extends FrameLayout {
    public final ImageView imageView;
    /** Renders pages from a local PDF when the issue is downloaded; null loads from the server. */
    public Object pdfDocumentController;
    public Article article;
    public PagePreview preview;

    public AnimatedPagePreview(Context context) {
        this(context, null);
    }

    public AnimatedPagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPdfDocumentController(Object controller) {
        this.pdfDocumentController = controller;
    }

    /**
     * Shows the page of the article. forward tells the direction of travel; with animate the
     * thumbnail slides in from that side, otherwise it is just replaced.
     */
    public void show(Article article, PagePreview preview, boolean forward, boolean animate) {
        boolean samePage = this.preview != null && preview != null && this.preview.pageNumber == preview.pageNumber
                && String.valueOf(this.preview.issueId).equals(String.valueOf(preview.issueId));
        this.article = article;
        this.preview = preview;
        if (getVisibility() != View.VISIBLE) {
            animateVisibility(View.VISIBLE, 300, 0f, 1f);
        }
        if (samePage || preview == null) {
            return;
        }
        Glide.with(getContext()).load(preview.url()).into(imageView);
        if (animate) {
            float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels / 4f;
            imageView.setTranslationX(forward ? width : -width);
            imageView.animate().translationX(0f).setDuration(300).start();
        }
    }

    public void showPage(Article article, PagePreview preview, boolean forward, boolean animate) {
        show(article, preview, forward, animate);
    }

    /** Fades the view from one alpha to the other and leaves it with the given visibility. */
    public void animateVisibility(final int visibility, long duration, float fromAlpha, float toAlpha) {
        animate().cancel();
        setAlpha(fromAlpha);
        setVisibility(View.VISIBLE);
        animate().alpha(toAlpha).setDuration(duration).withEndAction(() -> setVisibility(visibility)).start();
    }
}
