package com.evsanor.pressreader.android.deeplinking

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Where a deep link (or a notification) leads. It travels in intents as the parcelable extra
 * "openDeeplink".
 */
sealed class DeepLinkItem : Parcelable {

    /** A title in the user's library: cid, an issue date ("yyyy-MM-dd", or null for the latest). */
    class MyLibrary(
        @JvmField val cid: String?,
        @JvmField val issueDate: String?,
        @JvmField val download: Boolean,
        @JvmField val flags: Int
    ) : DeepLinkItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(KIND_LIBRARY)
            dest.writeString(cid)
            dest.writeString(issueDate)
            dest.writeInt(if (download) 1 else 0)
            dest.writeInt(this.flags)
        }
    }

    /**
     * A link resolved to one of the app's routes: the path names the screen ("hotspot_map",
     * "channel", "publications", "news_feed", ...), the query holds its parameters.
     */
    class Route(@JvmField val uri: Uri) : DeepLinkItem() {
        val name: String? get() = uri.path?.trimStart('/')

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(KIND_ROUTE)
            dest.writeString(uri.toString())
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val KIND_LIBRARY = 0
        private const val KIND_ROUTE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkItem> = object : Parcelable.Creator<DeepLinkItem> {
            override fun createFromParcel(source: Parcel): DeepLinkItem =
                when (source.readInt()) {
                    KIND_LIBRARY -> MyLibrary(source.readString(), source.readString(), source.readInt() != 0, source.readInt())
                    else -> Route(Uri.parse(source.readString() ?: ""))
                }

            override fun newArray(size: Int): Array<DeepLinkItem?> = arrayOfNulls(size)
        }
    }
}
