package thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.api.ImageUrls;
import app.reader.newspaper.IssueInfo;

/**
 * Where the cover of a title comes from: the image server's page image of its latest issue, at a
 * given width in pixels.
 */
public class ThumbnailSource implements Cloneable {
    public final IssueInfo issue;
    /** Requested width in pixels; 0 leaves the size to the server. */
    public int size;

    public ThumbnailSource(IssueInfo issue) {
        this.issue = issue;
    }

    public int getSize() {
        return size;
    }

    /** The query of the cover image: cid, issue date (yyyyMMdd, when known), first page and width. */
    public String toParams() {
        StringBuilder params = new StringBuilder("cid=").append(issue.cid);
        if (issue.issueDate != null) {
            params.append("&date=").append(new SimpleDateFormat("yyyyMMdd", Locale.US).format(issue.issueDate));
        }
        params.append("&page=1");
        if (size > 0) {
            params.append("&width=").append(size);
        }
        return params.toString();
    }

    public String getUrl() {
        return ImageUrls.thumbnailUrlPrefixes.get(0) + "?" + toParams();
    }

    /** A Glide request for the cover as a bitmap. */
    public RequestBuilder<Bitmap> requestFor(Context context) {
        return Glide.with(context).asBitmap().load(getUrl());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
