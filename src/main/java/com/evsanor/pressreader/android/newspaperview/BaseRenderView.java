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
import articles.ArticleContent;

import com.evsanor.pressreader.android.core.Service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdf.PdfProvider;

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

    /**
     * A slice of a page to draw sharp at a zoom: page (1-based), scale, rect (the slice in pixels
     * at that scale) and the markers drawn over the page. A preview is the low-resolution pass.
     */
    public static final class TileRequest {
        public final int page;
        public final float scale;
        public final Rect rect;
        public final ArrayList<RenderMarker> markers;
        public final boolean preview;

        public TileRequest(int page, float scale, Rect rect, List<RenderMarker> markers, boolean preview) {
            this.page = page;
            this.scale = scale;
            this.rect = new Rect(rect);
            this.markers = markers != null ? new ArrayList<>(markers) : new ArrayList<RenderMarker>();
            this.preview = preview;
        }

        public boolean isPreview() {
            return preview;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof TileRequest)) {
                return false;
            }
            TileRequest that = (TileRequest) other;
            return page == that.page && scale == that.scale && preview == that.preview && rect.equals(that.rect);
        }

        @Override
        public int hashCode() {
            return ((page * 31 + Float.floatToIntBits(scale)) * 31 + rect.hashCode()) * 31 + (preview ? 1 : 0);
        }
    }

    /** Something drawn over the page: bounds in page pixels at the tile's scale; image its cut from the last tile. */
    public static final class RenderMarker {
        public Rect bounds;
        public Bitmap image;
    }

    /** Gives the watermark text for the service the issue is read with. */
    public interface WatermarkProvider {
        String getText(Service service);
    }

    /** The open issue: issue is its content, which names the title and so the service. */
    public static final class IssueView {
        public ArticleContent issue;
    }

    /**
     * Draws tiles of the page in the background (CallbackDispatcher kind 24 takes each request):
     * currentRequest is the one wanted now, pendingRequest the one drawing, lastRequest the last
     * drawn; generation changes when the page changes, so older requests are dropped.
     */
    public final class TileRenderer {
        public static final int FLAGS = 0;
        public final BaseRenderView outer = BaseRenderView.this;
        public int generation;
        public TileRequest currentRequest;
        public TileRequest pendingRequest;
        public TileRequest lastRequest;
        /** The shared bitmap tiles are drawn into. */
        public Bitmap tileBitmap;
        /** Told when a tile is drawn; without one, drawn tiles are not remembered as the last. */
        public Runnable listener;

        /** The request is still wanted: same page generation and the current request. */
        public boolean isCurrent(TileRequest request, int generation) {
            return request != null && generation == this.generation && request.equals(currentRequest);
        }

        /**
         * Cuts the marker's part out of the drawn tile: null when the marker is not on the tile or
         * off the page (pageWidth x pageHeight at the tile's scale).
         */
        public Bitmap renderMarker(RenderMarker marker, Bitmap tile, Rect tileRect, int pageWidth, int pageHeight) {
            Rect visible = new Rect(marker.bounds);
            if (!visible.intersect(tileRect) || !visible.intersect(0, 0, pageWidth, pageHeight)) {
                return null;
            }
            int left = visible.left - tileRect.left;
            int top = visible.top - tileRect.top;
            int width = Math.min(visible.width(), tile.getWidth() - left);
            int height = Math.min(visible.height(), tile.getHeight() - top);
            if (left < 0 || top < 0 || width <= 0 || height <= 0) {
                return null;
            }
            return Bitmap.createBitmap(tile, left, top, width, height);
        }
    }

    /** Where drawn tiles are kept: one folder per page below it. */
    public static File cacheDir(BaseRenderView view) {
        return new File(view.getContext().getCacheDir(), "tiles");
    }

    /** Keeps a drawn tile for next time (as PNG, so it stays sharp). */
    public static void saveTile(BaseRenderView view, Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The issue's page documents; null until the issue is open. */
    public PdfProvider pdfProvider;
    public IssueView issueView = new IssueView();
    /** The colour behind the page (white). */
    public int backgroundColor = Color.WHITE;
    /** Gives the watermark text: by default the account name of the service. */
    public WatermarkProvider watermarkProvider = service -> service != null && service.accountName != null ? service.accountName : "";
    public final Paint watermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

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
