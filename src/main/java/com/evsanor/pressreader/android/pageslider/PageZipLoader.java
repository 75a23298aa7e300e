package com.evsanor.pressreader.android.pageslider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import content.IssuePage;

/**
 * Reads the small page images of an issue from its page archive (entry "<page number>.jpg").
 * A page asked for before the archive is there waits as pending; CallbackDispatcher kind 0 sets
 * the archive and has the pending pages loaded again.
 */
public class PageZipLoader {
    /** The open page archive, or null while it is not there yet. */
    public ZipFile zipFile;
    /** The pages asked for, by page, with their image once read. */
    public final LruCache<IssuePage, Entry> pages = new LruCache<>(64);

    public static final class Entry {
        public final IssuePage page;
        public boolean pending;
        public Bitmap bitmap;

        public Entry(IssuePage page, boolean pending) {
            this.page = page;
            this.pending = pending;
        }
    }

    /** The page's image, read from the archive now; null (and the page left pending) without an archive. */
    public Bitmap load(IssuePage page) {
        synchronized (pages) {
            Entry cached = pages.get(page);
            if (cached != null && cached.bitmap != null) {
                return cached.bitmap;
            }
            ZipFile archive = zipFile;
            if (archive == null) {
                pages.put(page, new Entry(page, true));
                return null;
            }
            Entry entry = new Entry(page, false);
            ZipEntry zipEntry = archive.getEntry(page.number + ".jpg");
            if (zipEntry != null) {
                try (InputStream in = archive.getInputStream(zipEntry)) {
                    entry.bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    entry.pending = true;
                }
            }
            pages.put(page, entry);
            return entry.bitmap;
        }
    }

    /** Reads the given pages again (those that waited for the archive). */
    public void reload(List<IssuePage> reloaded) {
        for (IssuePage page : reloaded) {
            load(page);
        }
    }
}
