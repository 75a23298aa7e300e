package ep.odyssey;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * An issue's PDF file opened for drawing, on the framework's PdfRenderer. Pages are numbered
 * from 1 as the reader counts them; the renderer opens one page at a time, so all access is
 * synchronized.
 */
public final class PdfDocument implements AutoCloseable {
    private final ParcelFileDescriptor descriptor;
    private final PdfRenderer renderer;
    private final float[] widths;
    private final float[] heights;
    private volatile boolean released;

    private PdfDocument(File file) throws IOException {
        this.descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            this.renderer = new PdfRenderer(this.descriptor);
        } catch (IOException | RuntimeException e) {
            this.descriptor.close();
            throw e;
        }
        int count = this.renderer.getPageCount();
        this.widths = new float[count];
        this.heights = new float[count];
    }

    /** Whether this device can draw PDF pages (PdfRenderer came with API 21). */
    public static boolean isPDFSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Opens the file; throws when it is missing or not a readable PDF. */
    public static PdfDocument open(File file) throws IOException {
        if (!isPDFSupported()) {
            throw new IOException("PDF rendering is not supported on this device");
        }
        return new PdfDocument(file);
    }

    public synchronized int getPageCount() {
        return released ? 0 : renderer.getPageCount();
    }

    /** Width of page (1-based) in PDF points, or 0 when there is no such page. */
    public float getWidth(int page) {
        return measure(page) ? widths[page - 1] : 0f;
    }

    /** Height of page (1-based) in PDF points, or 0 when there is no such page. */
    public float getHeight(int page) {
        return measure(page) ? heights[page - 1] : 0f;
    }

    private synchronized boolean measure(int page) {
        if (released || page < 1 || page > widths.length) {
            return false;
        }
        if (widths[page - 1] == 0f) {
            try (PdfRenderer.Page p = renderer.openPage(page - 1)) {
                widths[page - 1] = p.getWidth();
                heights[page - 1] = p.getHeight();
            }
        }
        return true;
    }

    /**
     * Fills the bitmap with the background colour and draws the page (1-based) on it at the given
     * scales, from its top left corner. Returns false when the page can't be drawn.
     */
    public synchronized boolean renderPageToBitmapWithBackground(Bitmap bitmap, int page, float scaleX, float scaleY, int background) {
        if (released || bitmap == null || page < 1 || page > widths.length) {
            return false;
        }
        new Canvas(bitmap).drawColor(background | 0xFF000000);
        try (PdfRenderer.Page p = renderer.openPage(page - 1)) {
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            p.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return true;
        } catch (RuntimeException e) {
            ju.a_2.a(e);
            return false;
        }
    }

    /**
     * Draws the part of the page (1-based) that starts at left/top (in pixels at the given scales)
     * and is width x height big into the bitmap's top left corner, on the background colour.
     */
    public synchronized boolean renderPageSliceToBitmapWithBackground(Bitmap bitmap, int page, int left, int top, int width,
            int height, float scaleX, float scaleY, int background) {
        if (released || bitmap == null || page < 1 || page > widths.length || width <= 0 || height <= 0) {
            return false;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background | 0xFF000000);
        try (PdfRenderer.Page p = renderer.openPage(page - 1)) {
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(-left, -top);
            Rect clip = new Rect(0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
            p.render(bitmap, clip, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return true;
        } catch (RuntimeException e) {
            ju.a_2.a(e);
            return false;
        }
    }

    public boolean isReleased() {
        return released;
    }

    /** Closes the renderer and its file; later calls draw nothing. */
    @Override
    public synchronized void close() {
        if (released) {
            return;
        }
        released = true;
        renderer.close();
        try {
            descriptor.close();
        } catch (IOException e) {
            ju.a_2.a(e);
        }
    }
}
