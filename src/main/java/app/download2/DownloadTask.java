package app.download2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.auth2.TaskExecutor;
import app.download.Edition;

/**
 * Downloads one file of an issue: tries the urls in {@link #parts} in turn until one answers
 * 200 (or 206 when resuming a partial file), writes it to the destination and reports progress
 * and the outcome to the listeners set on it.
 */
public class DownloadTask extends TaskExecutor.Task {
    /** Told how many bytes of how many are in. */
    public interface ProgressCallback {
        void onProgress(long downloaded, long total);
    }

    /** Told whether the file arrived. */
    public interface Callback {
        void onDownloadFinished(boolean success, File dest);
    }

    public List parts;
    public final File dest;
    public final Edition issue;
    public final AtomicReference<ProgressCallback> onProgress = new AtomicReference<>();
    public final AtomicReference<Callback> onFinished = new AtomicReference<>();
    /** The same slot, under the name the masthead downloads set it by. */
    public final AtomicReference<Callback> callback = onFinished;
    private volatile boolean done;

    public DownloadTask(int priority, List parts, File dest, Edition issue) {
        super(priority);
        this.parts = parts != null ? parts : new ArrayList();
        this.dest = dest;
        this.issue = issue;
    }

    public boolean isDone() {
        return this.done;
    }

    @Override
    public void run() {
        if (isCancelled()) {
            return;
        }
        boolean success = false;
        for (Object part : new ArrayList<Object>(this.parts)) {
            if (isCancelled()) {
                return;
            }
            try {
                download(String.valueOf(part));
                success = true;
                break;
            } catch (Exception e) {
                ju.a_2.a(e);
            }
        }
        if (isCancelled()) {
            return;
        }
        this.done = success;
        Callback callback = this.onFinished.get();
        if (callback != null) {
            callback.onDownloadFinished(success, this.dest);
        }
    }

    private void download(String url) throws Exception {
        File parent = this.dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File partial = new File(this.dest.getPath() + ".part");
        long offset = partial.exists() ? partial.length() : 0L;
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(15000);
        con.setReadTimeout(60000);
        if (offset > 0) {
            con.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int code = con.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            long length = con.getContentLengthLong();
            long total = length >= 0 ? offset + length : -1;
            long downloaded = offset;
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(partial, offset > 0)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    ProgressCallback progress = this.onProgress.get();
                    if (progress != null) {
                        progress.onProgress(downloaded, total);
                    }
                }
            }
            if (isCancelled()) {
                return;
            }
            if (this.dest.exists() && !this.dest.delete()) {
                throw new java.io.IOException("Cannot replace " + this.dest);
            }
            if (!partial.renameTo(this.dest)) {
                throw new java.io.IOException("Cannot move " + partial + " to " + this.dest);
            }
        } finally {
            con.disconnect();
        }
    }
}
