package com.evsanor.pressreader.android.pageslider;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import app.download.Edition;
import je.PageKey;
import qn.PageDownloadQueue;

/**
 * The page images of an open issue for the page views: read from the page cache or drawn from
 * the archive (account.details.CallbackDispatcher's subscribe), kept in cache by page.
 */
public class PageBitmapLoader {
    public final Edition issue;
    public ZipFile zipFile;
    /** The pages still being downloaded, or null when the issue is complete. */
    public PageDownloadQueue downloadQueue;
    public final Map<PageKey, Result> cache = new HashMap<>();

    public PageBitmapLoader(Edition issue) {
        this.issue = issue;
    }

    /** One drawn page: its image, whether it is only a blank stand-in, and whether to draw it again later. */
    public static final class Result {
        public PageKey key;
        public Bitmap bitmap;
        public boolean isPlaceholder;
        public boolean needsUpdate;
    }
}
