package app.thumbnail

import app.reader.newspaper.IssueInfo

/** The cover an order screen shows: the issue, and the size its cell gives it (0 until measured). */
class ThumbnailInfo(
    @JvmField val newspaper: IssueInfo?,
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    /** The title read out for the cover. */
    fun title(): String? = newspaper?.title ?: newspaper?.name
}

/** Shows the cover of another issue: its title is read out, then the cover is laid out again. */
fun com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView.bind(info: ThumbnailInfo) {
    tag = info
    contentDescription = info.title()
    refresh()
}
