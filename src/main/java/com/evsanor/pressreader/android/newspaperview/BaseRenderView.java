package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import articles.Article;

/**
 * Draws the current page of the open issue, zoomed and moved by its display box. A page whose
 * image is not rendered yet is drawn blank with its number.
 */
public class BaseRenderView extends View {
    /** The zoom and offset of the page on screen. */
    public static final class DisplayBox {
        public float scale = 1f;
        public float offsetX;
        public float offsetY;

        /** Back to the whole page, unmoved. */
        public void reset() {
            scale = 1f;
            offsetX = 0f;
            offsetY = 0f;
        }
    }

    /** A page to draw: its printed number and its size in page units. */
    public static final class RenderPage {
        public final int pageNumber;
        public final je.PageSize size;

        public RenderPage(int pageNumber, je.PageSize size) {
            this.pageNumber = pageNumber;
            this.size = size;
        }
    }

    /** A request to render the page with the given number. */
    public static final class RenderRequest {
        public final int pageNumber;

        public RenderRequest(int pageNumber) {
            this.pageNumber = pageNumber;
        }
    }

    /**
     * The rendered image of one page of this view: scale maps page units to bitmap pixels, and
     * outerView is the view that draws it.
     */
    public final class PageRenderer {
        public final BaseRenderView outerView = BaseRenderView.this;
        public RenderPage page;
        public Bitmap bitmap;
        public float scale = 1f;

        public PageRenderer(RenderPage page) {
            this.page = page;
        }
    }

    /** Told when a render of this view finishes; renderView redraws with the result. */
    public final class RenderCallback {
        public final BaseRenderView renderView = BaseRenderView.this;
    }

    /** Holds the callback a render in progress reports to. */
    public static final class RenderHolder {
        public RenderCallback renderListener;
    }

    public final DisplayBox displayBox = new DisplayBox();
    public PageController controller;
    public int page = -1;
    /** The article shown over the page, or null. */
    public Article article;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BaseRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayBox getDisplayBox() {
        return displayBox;
    }

    /** True once the view has its size and a page to draw. */
    public boolean isReady() {
        return getWidth() > 0 && getHeight() > 0 && page >= 0 && controller != null;
    }

    public void showPage(int index) {
        if (index != page) {
            page = index;
            displayBox.reset();
        }
        invalidate();
    }

    /** Shows the article's page; null takes the article off the page. */
    public void showArticle(Article article) {
        this.article = article;
        if (article != null && article.pageNumber > 0) {
            showPage(article.pageNumber - 1);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page < 0) {
            return;
        }
        canvas.save();
        canvas.translate(displayBox.offsetX, displayBox.offsetY);
        canvas.scale(displayBox.scale, displayBox.scale);
        Bitmap bitmap = controller != null ? controller.renderedPages.get(page) : null;
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRect(bounds, paint);
            paint.setColor(Color.GRAY);
            paint.setTextSize(getResources().getDisplayMetrics().density * 24);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(page + 1), bounds.centerX(), bounds.centerY(), paint);
        }
        canvas.restore();
    }
}
