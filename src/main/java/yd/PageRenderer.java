package yd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.download.Edition;

/**
 * Draws a page image at a height: from the page archive (entry "<page>.jpg") of the issue, then
 * written to the given file so the next request reads it from there (when allowCache is set).
 */
public final class PageRenderer {
    private PageRenderer() {
    }

    public static final class RenderOptions {
        public boolean allowCache;
        public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    }

    /** The page at the height, or null when the archive has no image of it. */
    public static Bitmap render(File file, Edition issue, int pageNumber, ZipFile zipFile, int left, int height, RenderOptions options) throws Exception {
        if (zipFile == null) {
            return null;
        }
        ZipEntry entry = zipFile.getEntry(pageNumber + ".jpg");
        if (entry == null) {
            return null;
        }
        Bitmap page;
        try (InputStream in = zipFile.getInputStream(entry)) {
            page = BitmapFactory.decodeStream(in, null, options.bitmapOptions);
        }
        if (page == null) {
            return null;
        }
        if (height > 0 && page.getHeight() != height) {
            int width = Math.max(1, page.getWidth() * height / page.getHeight());
            page = Bitmap.createScaledBitmap(page, width, height, true);
        }
        if (options.allowCache && file != null) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return page;
    }
}
