package app.adapters

import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import subscriptions.UserSubscription

/** The cover of a book in a hub list (of the given adapter): its cover image and title. */
class BookThumbnailParams(
    val adapter: HubItemAdapter,
    val book: Book,
    val subscription: UserSubscription,
    width: Int,
    height: Int
) : ThumbnailView.Params(width, height) {

    override fun imageUrl(): String? = book.cover?.url

    override fun title(): String? = book.title

    override fun downloadable(): Boolean = subscription.active
}
