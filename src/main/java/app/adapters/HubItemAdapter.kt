/*
 * Base RecyclerView adapter that turns HubItemView entries into ThumbnailView cells or a loading
 * cell. Each item's own type picks the view that onCreateViewHolder builds through the overridable
 * onCreateItemView. onBindViewHolder then sets up the thumbnail for the item's concrete class and
 * gives it a params object built from the constructor's subscription, baseUrl and pageSize.
 * Newspaper-style items share createNewspaperParams, which also reads the mutable fullWidth and
 * forceFullSize flags at bind time. Recycled thumbnails are released through
 * ThumbnailView.recycle, and list updates are diffed by ids first and by equality second.
 */
package app.adapters

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.books.BookDataSource
import app.dispatch.IssueRepository
import app.reader.newspaper.IssueInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import com.pacificmagazines.newidea.R
import extensions.getLayoutInflater
import featured.DocumentThumbnailParams
import featured.PlaceholderThumbnailParams
import newspapers.NewspaperThumbnailParams
import recycler.BaseListAdapter
import session.UserSession
import subscriptions.UserSubscription
import util.Density

abstract class HubItemAdapter(
    val baseUrl: String,
    val pageSize: Point,
    protected val isVertical: Boolean,
    val subscription: UserSubscription,
    private val mode: NewspaperFilter.Mode,
    val dataHelper: IssueRepository,
    val imageLoader: BookDataSource
) : BaseListAdapter<HubItemView, HubItemAdapter.HubViewHolder>(diffCallback) {

    companion object {
        /**
         * One callback instance serves every adapter of this class, because the companion value is
         * passed to the superclass constructor; the callback keeps no fields of its own.
         */
        private val diffCallback = HubItemDiffCallback()
    }

    /**
     * Read only in createNewspaperParams, so a change affects cells bound afterwards; cells
     * already bound keep their old params until they are rebound.
     */
    var fullWidth: Boolean = false
    var forceFullSize: Boolean = false

    /** The filter mode of the list the adapter shows. */
    val filterMode: NewspaperFilter.Mode
        get() = mode

    open fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        // viewType is the item's own type from getItemViewType. A subclass that adds item types
        // must override this and widen the when, or creation throws; for example 21 yields a
        // ThumbnailView and 16 the inflated loading cell.
        return when (viewType) {
            // Thumbnail based item types
            4, 21, 22, 23, 26 -> createThumbnailView(parent)
            // Loading cell
            16 -> parent.getLayoutInflater().inflate(R.layout.pr_loading_cell, parent, false)
            else -> throw IllegalArgumentException("PublicationAdapter.createView invalid viewType $viewType")
        }
    }

    open fun createThumbnailView(parent: ViewGroup): ThumbnailView {
        val view = ThumbnailView(parent.context, null)
        // In vertical lists the thumbnail takes the parent's full width.
        view.layoutParams = RecyclerView.LayoutParams(
                if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder {
        return HubViewHolder(onCreateItemView(parent, viewType))
    }

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        val item = getItem(position)
        // Every handled branch casts itemView to ThumbnailView, so items of these classes must
        // carry a type that onCreateItemView maps to a thumbnail. Items of any other class are
        // left unbound.
        if (item is HubItemView.Publication) {
            (holder.itemView as ThumbnailView).apply {
                // Publication and FeaturedContentNewspaper bind the same way: the first item is
                // cast to HubItem.Newspaper, passed to Density.bindNewspaper, and its IssueInfo
                // becomes newspaper params.
                Density.bindNewspaper(this, item.firstItem() as HubItem.Newspaper)
                setParams(createNewspaperParams((item.firstItem() as HubItem.Newspaper).newspaper))
            }
        } else if (item is HubItemView.FeaturedContentDocument) {
            (holder.itemView as ThumbnailView).apply {
                setShowTitle(true)
                setShowDate(true)
                setShowDownload(true)
                val doc = item.firstItem().document.data
                // With no current session the user id falls back to an empty string; the adapter
                // position also goes into the document params.
                val userId = (UserSession.current().v() as UserSession?)?.user ?: ""
                setParams(DocumentThumbnailParams(subscription, userId, pageSize.x, pageSize.y, doc, position))
            }
        } else if (item is HubItemView.FeaturedContentPlaceholder) {
            (holder.itemView as ThumbnailView).apply {
                setShowTitle(true)
                setShowDate(true)
                // Placeholders show title and date but no download control, and they build params
                // from baseUrl instead of a document.
                setShowDownload(false)
                setParams(PlaceholderThumbnailParams(subscription, baseUrl, pageSize.x, pageSize.y))
            }
        } else if (item is HubItemView.FeaturedContentNewspaper) {
            (holder.itemView as ThumbnailView).apply {
                Density.bindNewspaper(this, item.firstItem() as HubItem.Newspaper)
                setParams(createNewspaperParams((item.firstItem() as HubItem.Newspaper).newspaper))
            }
        } else if (item is HubItemView.Book) {
            (holder.itemView as ThumbnailView).apply {
                setShowTitle(true)
                setShowDate(false)
                setShowAuthor(true)
                // Books use a placeholder background with fake name and author enabled and a
                // fit-XY image; their params receive this adapter itself alongside the book.
                setFakeThumbnailBackground(R.drawable.books_placeholder)
                setFakeThumbnailName(true)
                setFakeThumbnailAuthor(true)
                setThumbnailFitXy(true)
                setParams(BookThumbnailParams(this@HubItemAdapter, item.firstItem().book, subscription, pageSize.x, pageSize.y))
            }
        }
    }

    override fun onViewRecycled(holder: HubViewHolder) {
        super.onViewRecycled(holder)
        // The as? cast lets holders whose view is not a ThumbnailView, such as the loading cell,
        // pass without a recycle call.
        val thumbnailView = holder.itemView as? ThumbnailView
        thumbnailView?.recycle()
    }

    /**
     * Final so subclasses cannot change the item-to-type mapping that onCreateItemView relies on.
     */
    final override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    open fun createNewspaperParams(newspaper: IssueInfo): NewspaperThumbnailParams {
        // Both newspaper-style branches of onBindViewHolder route through here, so one override
        // changes params for both.
        return NewspaperThumbnailParams(newspaper, subscription, baseUrl, pageSize.x, pageSize.y, forceFullSize, false, fullWidth, mode)
    }

    open class HubViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HubItemDiffCallback : DiffUtil.ItemCallback<HubItemView>() {
        override fun areContentsTheSame(oldItem: HubItemView, newItem: HubItemView): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity uses equalsByIds and content uses full equality, so an entry whose ids match
         * but whose data changed is rebound in place instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: HubItemView, newItem: HubItemView): Boolean {
            return oldItem.equalsByIds(newItem)
        }
    }
}
