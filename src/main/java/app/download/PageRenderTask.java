/*
 * Renders the issue's first page into the PDF cache at scales that fit the screen: one pass at the
 * portrait width, and a second pass at high zoom levels. The loader opened here is closed in the
 * finally block on every path, including the early returns.
 */
package app.download;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.auth2.TaskExecutor;
import app.component2.AppContainer;
import util.Density;
import app.insets.WindowInsets;
import logging.Log2;
import app.pdf.PageLoader;
import ep.odyssey.PdfDocument;

/**
 * Renders the first page into the PDF cache at scales that fit the screen.
 */
public final class PageRenderTask extends TaskExecutor.Task {

    public final ItemDownloader owner;

    public PageRenderTask(ItemDownloader out) {
        this.owner = out;
    }

    @Override
    public final void run() {
        PdfDocument document;
        PageLoader loader = null;
        try {
            if (owner.issue.isClosed()) {
                return;
            }

            loader = new PageLoader(owner.issue, false);
            document = loader.openPage(1);
            // A missing document or one without pages gets no render.
            if (document == null || document.getPageCount() < 1) {
                return;
            }
            Context context = AppContainer.get().context;
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int pdfPageWidth = (int) document.getWidth(1);
            int pdfPageHeight = (int) document.getHeight(1);
            if (pdfPageHeight > 0) {
                int statusBarHeight = Density.getStatusBarHeight(context);
                // portrait is the shorter screen side, with the status bar added to the height.
                // For example, 1080 by 2220 with an 80 pixel status bar gives min(2300, 1080) =
                // 1080, and a 600 wide page then renders at scale 1.8 as page-180.
                int portrait = Math.min(metrics.heightPixels + statusBarHeight, metrics.widthPixels);
                if (pdfPageWidth > 0) {
                    ItemDownloader.renderPageCache(owner, portrait / (float) pdfPageWidth, loader);
                    // The second pass runs only while the issue is still open and
                    // Density.zoomLevel is 3 or more.
                    if (!owner.issue.isClosed()) {
                        if (Density.zoomLevel >= 3) {
                            float scale;
                            if (AppContainer.get().getSettings().hasAccess(owner.issue.getCid())) {
                                // With access for this cid, the scale fits the longer side to the
                                // page width: 2300 / 600 gives about 3.83.
                                scale = Math.max(metrics.heightPixels + statusBarHeight, metrics.widthPixels) / (float) pdfPageWidth;
                            } else {
                                // Without access, the insets and status bar are taken off the
                                // shorter side, except on tablets. The scale is the smaller of
                                // that side over the page height and the longer side over two page
                                // widths; on a tablet with a 600 by 800 page: min(1080/800,
                                // 2300/1200) = 1.35.
                                int settingsValue = AppContainer.get().getSettings().tablet
                                        ? 0 : WindowInsets.getTopInset() + statusBarHeight + WindowInsets.getBottomInset() + Density.getNavigationBarHeight(context);
                                scale = Math.min(
                                        (float) (Math.min(metrics.heightPixels + statusBarHeight, metrics.widthPixels) - settingsValue) / (float) pdfPageHeight,
                                        (float) Math.max(metrics.heightPixels + statusBarHeight, metrics.widthPixels) / (float) (pdfPageWidth * 2));
                            }
                            ItemDownloader.renderPageCache(owner, scale, loader);
                        }
                    }
                }
            }
        } catch (Throwable tr2) {
            // Errors are logged and the remaining render is abandoned.
            Log2.logException(tr2);
        } finally {
            if (loader != null) {
                loader.close();
            }
        }
    }

}
