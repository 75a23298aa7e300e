/*
 * Runs one of seven background jobs chosen by type, each reading its two inputs by casting first
 * and second to the types that job expects. The jobs map a DqResponse, fetch latest issue info for
 * a list of issues, post a Spoor page-view event, save a JSON config to a private file, reset an
 * edition's download, build an issue's section and page content, and upload a comment image. call
 * returns the job's result, null for a failed upload, or Unit for jobs that produce nothing. A
 * type paired with the wrong inputs fails with a ClassCastException.
 */
package app.analytics.firebase

import analytics.Spoor
import android.net.Uri
import app.api.ApiRequest
import app.reader.newspaper.IssueInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.net.AuthService
import app.dq.response.DqSuccess as Success
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView
import app.books.AccountManager
import content.IssuePage
import app.pagestore.PageStore
import app.download.Edition
import endpoints.ApiEndpoints
import events.SpoorEventFactory
import helpers.CatalogUtils
import http.MultipartRequest
import issues.IssueUtils
import mappers.Mapper
import app.dq.response.DqResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.connection.RealCall
import reading.ArticleItem
import reading.IssueContent
import reading.PageItem
import reading.SectionArticles
import app.dispatch.IssueRepository
import session.UserSession
import streams.Streams
import upload.UploadProgress
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Callable

// Runs one of several background jobs; [type] picks the job and what [first] and [second] hold.
internal class DispatchCallable(
    private val first: Any?,
    private val second: Any?,
    private val type: Int
) : Callable<Any> {

    @Throws(Exception::class)
    override fun call(): Any? {
        when (type) {
            2 -> {
                val mapper = first as Mapper
                // Only a response whose inner response is a Success is accepted; its xml goes to
                // the mapper and the mapper's result is returned.
                return mapper.map(((second as DqResponse).response as Success).xml)
            }
            1 -> {
                val infos = first as List<IssueInfo>
                val sV = second as Service?
                val rq = ApiRequest("get-latest-issue-info", true)
                // The body is the issues' cids as cid elements, e.g. cids 12 and 40 give
                // <cid>12</cid><cid>40</cid>; an empty list gives an empty body.
                val sb = StringBuilder()
                infos.forEach {
                    sb.append("<cid>")
                    sb.append(it.cid)
                    sb.append("</cid>")
                }
                rq.body = sb.toString()
                rq.execute(sV, null)
                // The result is read from the request after execute returns.
                return rq.result
            }
            0 -> {
                val screen = first as String
                val scrName = second as String?
                val scr = Spoor.instance
                // This throw sits outside the try below, so a missing Spoor instance reaches the
                // caller of call instead of being caught.
                if (scr == null) throw RuntimeException("Spoor is not initialized")
                try {
                    // A missing id throws inside the try and is caught below, together with any
                    // other RuntimeException raised while building or enqueuing the request.
                    val spoorId = scr.id ?: throw RuntimeException("Spoor id is not set")
                    val spoorEvent =
                        SpoorEventFactory.createPageViewEvent(screen, scrName, spoorId, scr.sessionId)
                    val reqBuilder = Request.Builder()
                    reqBuilder.url("https://tracking.example/ingest")
                    reqBuilder.addHeader("Accept", "application/json")
                    reqBuilder.addHeader("Content-Type", "application/json")
                    // The body is created without a media type; the Content-Type header set above
                    // is what declares it as JSON.
                    reqBuilder.method(
                        "POST",
                        scr.gson.toJson(spoorEvent).toRequestBody(null)
                    )
                    // enqueue sends the request asynchronously with CatalogUtils as the callback,
                    // so this job returns Unit before any response arrives.
                    RealCall(
                        scr.client, reqBuilder.build(), false
                    ).enqueue(CatalogUtils())
                } catch (e: RuntimeException) {
                    ju.a_2.a.d(e)
                }
            }
            3 -> {
                val am = first as AccountManager
                val config = second as JsonElement
                // Mode 0 is Context.MODE_PRIVATE, so the file named by the account manager's tag
                // is replaced on each write; use closes the stream even if the write fails.
                am.context.openFileOutput(am.tag, 0).use { fos ->
                    fos.write(config.toString().toByteArray())
                }
            }
            4 -> {
                val ir = first as IssueRepository
                val book = second as Book
                val e = ir.getEdition(book)
                // Nothing happens when the repository has no edition for the book.
                if (e != null) {
                    // The steps run in this order: prepare, cancel any running download, reset
                    // state, zero the download state, then recompute the issue status from the
                    // pages and save the edition.
                    e.prepareDownload()
                    e.cancelDownload()
                    e.resetState()
                    e.downloadState.set(0)
                    IssueUtils.updateIssueStatus(e.issue, e.getPages())
                    IssueUtils.saveIssue(e)
                }
            }
            5 -> {
                val e = first as Edition?
                val s = second as Service?
                if (e != null) {
                    // The page store is created on first use and kept on the edition for later
                    // calls.
                    if (e.pageStore == null) {
                        e.pageStore = PageStore.create(e)
                    }
                    // The pages' articles come with the pages' metadata.
                    e.pageStore?.loadArticles(s)
                }
                val ic = IssueContent()
                // With a null edition the cover stays null, no sections are built and the job ends
                // in the No data exception.
                ic.cover = e?.getCover()
                ic.service = s
                ic.title = ""
                // LinkedHashMap keeps sections in the order in which their first page with
                // articles appears.
                val sectionArticles = LinkedHashMap<String, SectionArticles>()
                if (e != null) {
                    val pages = e.pageStore?.loadPages(false)
                    if (pages != null) {
                        val pagesWithArticles = ArrayList<IssuePage>()
                        for (p in pages) {
                            // Every loaded page must be an IssuePage or the cast throws.
                            val page = p as IssuePage
                            ic.pages.put(
                                page.number,
                                PageItem(
                                    page.number.toString(),
                                    page.name,
                                    page.size.width,
                                    page.size.height
                                )
                            )
                            // Every page goes into pages, but only pages with articles take part
                            // in building sections.
                            if (!page.articles.isNullOrEmpty()) {
                                pagesWithArticles.add(page)
                            }
                        }
                        for (page in pagesWithArticles) {
                            val articleItems = ArrayList<ArticleItem>()
                            val sectionArticle = sectionArticles[page.section]
                            val sArtIt = ArrayList<ArticleItem>(page.articles.size)
                            for (article in page.articles) {
                                val artItem =
                                    ArticleItem(UserSession.getInstance().current?.userId, article)
                                // The lookup happens before this page adds anything. The first
                                // page of a section therefore takes the name from the page.
                                artItem.sectionName = sectionArticle?.name ?: page.section
                                sArtIt.add(artItem)
                            }
                            // articleItems holds what dp.q_2.M1 returns for this page's items; if
                            // that is empty, the page creates no section and adds nothing to an
                            // existing one.
                            articleItems.addAll(dp.q_2.M1(sArtIt))
                            if (articleItems.size > 0) {
                                // Example: pages 3 and 4 both in section News; page 3 creates the
                                // News entry and page 4 appends its items to it.
                                if (sectionArticle == null) {
                                    sectionArticles.put(
                                        page.section,
                                        SectionArticles(page.section, articleItems)
                                    )
                                } else {
                                    sectionArticle.articles.addAll(articleItems)
                                }
                            }
                        }
                    }
                }
                ic.sections.addAll(sectionArticles.values)
                // A missing edition, or pages that carry no articles, fail here instead of
                // returning empty content.
                if (ic.sections.isEmpty()) {
                    throw RuntimeException("No data")
                }
                return ic
            }
            else -> {
                var data: JsonObject? = null
                val acv = first as AddCommentView
                val fileUri = second as Uri
                val service = acv.presenter.service
                // The stream is opened outside the try, so a failure to open it propagates to the
                // caller.
                val `is` = acv.getContext().getContentResolver().openInputStream(fileUri)
                val progress = UploadProgress(acv)
                var req: MultipartRequest? = null
                try {
                    val url =
                        URL(ApiEndpoints.instance.buildUrl(service, AuthService.getToken(service), "Social/UploadCommentImage"))
                    req = MultipartRequest(url, true, null)
                    req.addFile(
                        "fileToUpload",
                        "photo" + System.currentTimeMillis() + ".jpg",
                        `is`,
                        progress,
                        true
                    )
                    val connection = req.open()
                    // Any status other than 200 leaves data null, and so does an exception, which
                    // is caught and passed to ju.a_2.a.
                    if (connection.getResponseCode() == 200) {
                        data = JsonParser().parse(Streams.readText(connection.getInputStream()).toString()).getAsJsonObject()
                    }
                } catch (e: Exception) {
                    ju.a_2.a(e)
                } finally {
                    // Both are closed whatever happened; req is null here only if building the URL
                    // or the request threw.
                    req?.close()
                    `is`?.close()
                }
                return data
            }
        }
        // Types 0, 3 and 4 reach this line and return Unit.
        return Unit
    }
}
