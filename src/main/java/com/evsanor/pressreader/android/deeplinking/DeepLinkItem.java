package com.evsanor.pressreader.android.deeplinking;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a deep link (or a notification) leads. It travels in intents as the parcelable extra
 * "openDeeplink".
 */
public abstract class DeepLinkItem implements Parcelable {

    private static final int KIND_LIBRARY = 0;
    private static final int KIND_ROUTE = 1;

    DeepLinkItem() {
    }

    /** A title in the user's library: cid, an issue date ("yyyy-MM-dd", or null for the latest). */
    public static final class MyLibrary extends DeepLinkItem {
        public final String cid;
        public final String issueDate;
        public final boolean download;
        public final int flags;

        public MyLibrary(String cid, String issueDate, boolean download, int flags) {
            this.cid = cid;
            this.issueDate = issueDate;
            this.download = download;
            this.flags = flags;
        }

        @Override
        public void writeToParcel(Parcel dest, int parcelFlags) {
            dest.writeInt(KIND_LIBRARY);
            dest.writeString(cid);
            dest.writeString(issueDate);
            dest.writeInt(download ? 1 : 0);
            dest.writeInt(flags);
        }
    }

    /**
     * A link resolved to one of the app's routes: the path names the screen ("hotspot_map",
     * "channel", "publications", "news_feed", ...), the query holds its parameters.
     */
    public static final class Route extends DeepLinkItem {
        public final Uri uri;

        public Route(Uri uri) {
            this.uri = uri;
        }

        /** The route's name: its path without the leading slash. */
        public String getName() {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            return path.startsWith("/") ? path.substring(1) : path;
        }

        @Override
        public void writeToParcel(Parcel dest, int parcelFlags) {
            dest.writeInt(KIND_ROUTE);
            dest.writeString(uri.toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeepLinkItem> CREATOR = new Creator<DeepLinkItem>() {
        @Override
        public DeepLinkItem createFromParcel(Parcel source) {
            if (source.readInt() == KIND_LIBRARY) {
                return new MyLibrary(source.readString(), source.readString(), source.readInt() != 0, source.readInt());
            }
            String uri = source.readString();
            return new Route(Uri.parse(uri != null ? uri : ""));
        }

        @Override
        public DeepLinkItem[] newArray(int size) {
            return new DeepLinkItem[size];
        }
    };
}
