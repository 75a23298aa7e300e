package adapters

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.core.os.bundleOf
import app.publications.hub.PublicationsHubFragment
import com.evsanor.pressreader.android.publications.model.HubItemView
import navigation.ActivityTracker
import app.adapters.HubItemAdapter
import app.api.ImageUrls
import app.books.BookDataSource
import app.component2.AppComponent2
import app.component2.AppComponentApi
import app.dispatch.IssueRepository
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import subscriptions.UserSubscription
import util.Density

/**
 * The titles of a publications list page as covers (HubItemAdapter's cells); with haveIssues the
 * covers show their download control.
 */
class PublicationsAdapter(
    baseUrl: String,
    pageSize: Point,
    subscription: UserSubscription,
    mode: NewspaperFilter.Mode,
    dataHelper: IssueRepository,
    imageLoader: BookDataSource
) : HubItemAdapter(baseUrl, pageSize, false, subscription, mode, dataHelper, imageLoader) {

    var haveIssues: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.itemView as? ThumbnailView)?.setShowDownload(haveIssues)
        opensTitle(holder.itemView, (getItem(position) as? HubItemView.Publication)?.item?.newspaper?.cid)
    }

    companion object {
        /** A title's cover (or found row) opens its page in the hub (its issues and order screen). */
        fun opensTitle(view: View, cid: String?) =
            view.setOnClickListener(cid?.let { View.OnClickListener { v -> ActivityTracker.routerOf(v.context)?.push(PublicationsHubFragment().apply { arguments = bundleOf("cid" to it) }, null, null) } })

        /** Cover size of a grid cell: 110 x 150 dp. */
        private const val COVER_WIDTH_DP = 110f
        private const val COVER_HEIGHT_DP = 150f

        /** An adapter with the app's thumbnail server, the reader's subscription and book sources. */
        fun create(context: Context, mode: NewspaperFilter.Mode): PublicationsAdapter {
            val component = AppComponentApi.Holder.INSTANCE.component as AppComponent2
            val baseUrl = ImageUrls.currentImagesUrl.v()?.takeIf { it.isNotEmpty() } ?: ImageUrls.thumbnailUrlPrefixes[0]
            val service = app.component2.AppContainer.getInstance().getServiceManager().getCurrentService()
            // The subscription status the server sent for the account of the current service.
            val status = service?.subscriptionStatus ?: service?.subscriptionInfo
            val subscription = UserSubscription(status?.isActive() == true)
            val size = Point((COVER_WIDTH_DP * Density.scale).toInt(), (COVER_HEIGHT_DP * Density.scale).toInt())
            return PublicationsAdapter(baseUrl, size, subscription, mode, component.getIssueRepository(), component.bookDataSourceProvider.get())
        }
    }
}
