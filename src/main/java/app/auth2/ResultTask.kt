/*
 * Runs one of several background jobs chosen by taskType, casting payload to the type that job
 * needs and returning its result through Callable.call. Types 0 to 3 fetch subscription status,
 * the device registry, the titles view and a catalog. Any other type treats payload as a URL,
 * polls it with HEAD requests until it reports a size, and then reads the media duration.
 */
package app.auth2

import android.media.MediaMetadataRetriever
import app.api.ApiRequest
import app.api.SubscriptionApi
import app.auth.DeviceAuthorizer
import app.catalog2.PublicationListLoader
import app.reader.newspaper.CatalogRegistry
import app.reader.newspaper.TitlesFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

class ResultTask(val payload: Any?, val taskType: Int) : Callable<Any?> {

    /**
     * A payload of the wrong type for the given taskType throws ClassCastException.
     */
    override fun call(): Any? {
        return when (taskType) {
            0 -> {
                val orderHelper = payload as OrderHelper
                val order = orderHelper.order
                val theService = order.service
                // With no service on the order, the issues for its publication are loaded and a
                // service is passed only when exactly one is offered, otherwise null; status is
                // then fetched for whatever service the order holds afterwards.
                if (theService == null) {
                    val cacheManager = orderHelper.cacheManager
                    val issue = cacheManager.getIssues(null, order.publicationCode)
                    OrderHelper.selectService(
                        issue,
                        if (issue.services.size == 1) issue.services[0] else null,
                        ArrayList(),
                        orderHelper.order
                    )
                    SubscriptionApi.fetchSubscriptionStatus(orderHelper.order.service)
                } else {
                    val serviceInfo = order.serviceInfo
                    // Cached service info is returned as is; the network is used only when it is
                    // null.
                    serviceInfo ?: SubscriptionApi.fetchSubscriptionStatus(theService)
                }
            }

            1 -> {
                val authorizer = payload as DeviceAuthorizer
                authorizer.deviceRegistry.load()
            }

            2 -> {
                val fragment = payload as TitlesFragment
                val request =
                    ApiRequest("get-titles-view", true)
                // The body asks the server to bypass its cache; after send, the request's response
                // is the task's result.
                request.body = "<ignore-cache>true</ignore-cache>"
                request.send(fragment.session, null)
                request.response
            }

            3 -> {
                val listLoader = payload as PublicationListLoader
                CatalogRegistry.getOrCreate(listLoader.currentService(), false).load()
            }

            else -> {
                // retryTime doubles before each sleep and is capped at 5000, so the waits run
                // 2000, 4000, 5000, 5000 ms; the loop has no attempt limit.
                var retryTime = 1000L
                var duration: Long
                val url = payload as String
                // Poll with HEAD requests until the resource reports a content length
                while (true) {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    conn.requestMethod = "HEAD"
                    duration = -1L
                    // A missing length comes back as -1, so a non-200 reply or an unknown size
                    // keeps the loop polling.
                    if (conn.responseCode == 200) {
                        duration = conn.contentLength.toLong()
                    }
                    conn.disconnect()
                    if (duration > 0) {
                        break
                    }
                    retryTime = (2 * retryTime).coerceAtMost(5000L)
                    Thread.sleep(retryTime)
                }
                val map = HashMap<String, String>()
                val metadataRetriever = MediaMetadataRetriever()
                try {
                    // Yields the duration in milliseconds, or null when the metadata has none;
                    // release runs even if reading throws.
                    metadataRetriever.setDataSource(url, map)
                    metadataRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )?.toLong()
                } finally {
                    metadataRetriever.release()
                }
            }
        }
    }
}
