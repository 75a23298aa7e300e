package app.data

import app.catalog2.LatestIssuesRepository
import com.evsanor.pressreader.android.core.Service
import model.Newspaper
import model.OrderModel
import timber.log.Timber

/**
 * Loads the first page of a title's issues ahead of the order screen needing them, into [issues]
 * (per (service, cid)), so the issue calendar has them when it opens.
 */
object IssuePreloader {
    @JvmField
    val issues = LatestIssuesRepository(20, 2)

    /**
     * Preloads the issues of the order's title through the order's service, or the service of the
     * selection when the order has none. Nothing is loaded without a title or a service.
     */
    @JvmStatic
    fun preload(newspaper: Newspaper?, service: Service?, source: String?, selection: OrderModel.Result) {
        val cid = newspaper?.cid ?: return
        val target = service ?: selection.service ?: return
        issues.loadFirstPage(Pair(target, cid)) { state ->
            Timber.d("Issues of %s preloaded for %s: %s", cid, source, state)
            Unit
        }
    }
}
