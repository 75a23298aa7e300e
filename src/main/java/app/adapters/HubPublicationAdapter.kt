/*
 * Renders hub items with another HubItemAdapter's settings, binding publication items as list rows
 * with square thumbnails and leaving every other item to the base adapter.
 */
package app.adapters

import android.view.ViewGroup
import app.reader.newspaper.IssueInfo
import app.thumbnail.ThumbnailParams
import util.Density
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.view.PublicationListItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView

/**
 * Passes the given adapter's base URL, page size, subscription, filter mode, data helper and image
 * loader through, but false for the third argument.
 */
class HubPublicationAdapter(adapter: HubItemAdapter) : HubItemAdapter(
    adapter.baseUrl, adapter.pageSize, false,
    adapter.subscription, adapter.filterMode, adapter.dataHelper, adapter.imageLoader
) {

    /**
     * Returns the view type that onBindViewHolder casts publication rows to.
     */
    override fun createThumbnailView(parent: ViewGroup): ThumbnailView =
        PublicationListItemView(parent.context, null)

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        // A null item fails the Publication check below and reaches the base binding.
        val item = getItem(position) as HubItemView?
        if (item is HubItemView.Publication) {
            val view = holder.itemView as PublicationListItemView
            // Only the first entry's newspaper is shown, sized by the override below.
            view.bind(createNewspaperParams(item.firstItem().newspaper))
            adapters.PublicationsAdapter.opensTitle(view, item.firstItem().newspaper.cid) // a found title opens as in the catalog
            return
        }

        // Non-publication items keep the base adapter's binding.
        super.onBindViewHolder(holder, position)
    }

    // Publication thumbnails are a fixed 80x80 square scaled by screen density.
    override fun createNewspaperParams(newspaper: IssueInfo): ThumbnailParams =
        ThumbnailParams(
            newspaper,
            subscription,
            baseUrl,
            (80f * Density.scale).toInt(),
            (80f * Density.scale).toInt(),
            forceFullSize,
            fullWidth
        )
}
