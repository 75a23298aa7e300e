package newspapers

import app.reader.newspaper.IssueInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import subscriptions.UserSubscription
import java.text.DateFormat

/**
 * The cover of a newspaper or magazine in a catalog list: the thumbnail server's (baseUrl) image
 * of its latest issue at the cell's size (twice the size when forceFullSize), with its title and
 * issue date. Downloadable with an active subscription or when the title is free. preview marks a
 * preview cover, fullWidth a cell as wide as the list; mode is the list's filter mode.
 */
open class NewspaperThumbnailParams(
    val newspaper: IssueInfo,
    val subscription: UserSubscription,
    val baseUrl: String,
    width: Int,
    height: Int,
    val forceFullSize: Boolean,
    val preview: Boolean,
    val fullWidth: Boolean,
    val mode: NewspaperFilter.Mode
) : ThumbnailView.Params(width, height) {

    override fun imageUrl(): String? {
        val cid = newspaper.cid ?: return null
        val scale = if (forceFullSize) 2 else 1
        val separator = if (baseUrl.contains('?')) "&" else "?"
        val date = newspaper.issueDate?.let { "&date=" + android.text.format.DateFormat.format("yyyyMMdd", it) } ?: ""
        return baseUrl + separator + "cid=" + cid + date + "&width=" + width * scale + "&height=" + height * scale +
            (if (preview) "&preview=1" else "")
    }

    override fun title(): String? = newspaper.title ?: newspaper.name

    override fun date(): String? = newspaper.issueDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }

    override fun downloadable(): Boolean = subscription.canDownload(newspaper.isFree)
}
