package featured

import com.evsanor.pressreader.android.publications.model.Document
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import subscriptions.UserSubscription

/**
 * The cover of a featured document: its own image and title. userId (empty when nobody is signed
 * in) and the document's position in the list go with the image request, so the server can tell
 * who sees which place.
 */
class DocumentThumbnailParams(
    val subscription: UserSubscription,
    val userId: String,
    width: Int,
    height: Int,
    val document: Document,
    val position: Int
) : ThumbnailView.Params(width, height) {

    override fun imageUrl(): String? {
        val url = document.imageUrl ?: return null
        val separator = if (url.contains('?')) "&" else "?"
        return url + separator + "width=" + width + "&height=" + height +
            (if (userId.isNotEmpty()) "&user=" + android.net.Uri.encode(userId) else "") + "&position=" + position
    }

    override fun title(): String? = document.title

    override fun downloadable(): Boolean = subscription.active
}

/** A featured place whose content has not loaded yet: a blank (fake) cover of the given size. */
class PlaceholderThumbnailParams(
    val subscription: UserSubscription,
    val baseUrl: String,
    width: Int,
    height: Int
) : ThumbnailView.Params(width, height) {

    override fun imageUrl(): String? = null

    override fun title(): String? = null
}
