package article

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.fragment.app.Fragment
import app.articlemenu.ArticleMenuPopup
import app.articlemenu.PopupDismissListener
import app.auth.CallbackAdapter
import app.dialogs.CopyArticleDialog
import app.dialogs.TextOptionsSheet
import app.dialogs.TranslateLanguagePicker
import app.feed.PagedArticlesProvider
import app.component2.AppContainer
import articles.Article
import articles.ArticleContent
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import internal.DateHolder
import menuapi.ArticleMenuListener
import presenter.ArticlePresenter
import ralraro.RalraRoTextViewFragment
import util.Density
import java.util.Locale

/**
 * The article actions of the article pager: the context menu (ArticleMenuPopup, whose presenter
 * this is), comments, saving to a collection, reading aloud and the text size. onClose leaves the
 * article screen; onMenuShown and onMenuHidden hide and show the screen's bottom toolbar while the
 * menu is open.
 */
class ArticleMenu(
    private val fragment: Fragment,
    private val onClose: () -> Unit,
    private val onMenuShown: () -> Unit,
    private val provider: PagedArticlesProvider,
    private val onMenuHidden: () -> Unit
) : ArticlePresenter, ArticleDetailsView.Listener {

    private var article: Article? = null
    private var popup: ArticleMenuPopup? = null
    private var speech: TextToSpeech? = null
    private var speaking = false

    /** The comments of the article, shown in the menu's popup; it also takes activity results. */
    val commentsController: CommentsController?
        get() = menu()?.let { CommentsController(it) }

    class CommentsController(private val popup: ArticleMenuPopup) {
        /** The popup handles the results of the login it opened for commenting. */
        val resultHandler: ArticleMenuListener
            get() = popup

        fun showComments(article: Article) {
            popup.showComments(article, null)
        }
    }

    fun setArticle(article: Article) {
        this.article = article
    }

    /** The menu's popup, made for the article's content and the feed's service on first use. */
    private fun menu(): ArticleMenuPopup? {
        popup?.let { return it }
        val context = fragment.context ?: return null
        return ArticleMenuPopup(context, null, article?.content, provider.mService, null).also { created ->
            created.setPresenter(this)
            val onDismiss = PopupDismissListener(created)
            created.setOnDismissListener {
                onDismiss.onDismiss()
                onMenuHidden()
            }
            popup = created
        }
    }

    /** Reads the article aloud, or stops when it is being read; the anchor is the tool pressed. */
    fun listen(article: Article, x: Int, y: Int, anchor: View) {
        menu()?.setAnchorView(anchor)
        listen(article)
    }

    /** Saves the article to a collection (the menu's save flow; a login is asked for when needed). */
    fun bookmark(article: Article) {
        menu()?.saveToCollection(article, emptySet(), null)
    }

    /** The text size entry of the menu. */
    fun showFontSettings(article: Article) {
        setArticle(article)
        menu()?.let {
            onMenuShown()
            it.showTranslateMenu(false)
        }
    }

    /** The article's full menu, opened at the tool pressed. */
    fun showMenu(article: Article, anchor: View) {
        setArticle(article)
        menu()?.let {
            onMenuShown()
            it.setAnchorView(anchor)
            it.showArticleMenu(article, null, anchor.x.toInt(), anchor.y.toInt(), 0)
        }
    }

    fun release() {
        popup?.let {
            it.clearPresenter()
            it.dismiss()
            it.disposables.d()
        }
        popup = null
        speech?.shutdown()
        speech = null
    }

    override fun onPrimaryAction(article: Article) {
        setArticle(article)
        val menu = menu() ?: return
        val screen = Density.getScreenSize(fragment.requireContext())
        onMenuShown()
        menu.showArticleMenu(article, null, screen.x / 2, screen.y / 2, 0)
    }

    override fun onSecondaryAction(article: Article) {
        setArticle(article)
        commentsController?.showComments(article)
    }

    override fun showArticle(article: Article) {
        // The pager shows this article on its page; one outside the feed is opened alone.
        setArticle(article)
        (fragment as? ArticleFragment)?.viewModel?.openArticle(article)
    }

    override fun openComments(articleId: String, position: Int) {
        // The comments changed the article (its count): the pager redraws from the provider.
        provider.notifyDataChanged()
    }

    override fun openSettings() {
        showFontSize()
    }

    override fun openPageView(article: Article) {
        // The printed page of the article's issue, in the page viewer.
        val issueId = article.content?.issueId ?: return
        val cid = ArticleContent.getCid(issueId)
        AppContainer.getInstance().navigator.openIssue(fragment.parentFragment as? RouterFragment, cid, article.service,
            issueId.removePrefix(cid), 0)
    }

    override fun openTextView(article: Article) {
        // The text view of the article's issue in the library.
        val edition = article.content?.issueId?.let { AppContainer.getInstance().cache().find(it) } ?: return
        val textView = RalraRoTextViewFragment().apply { arguments = Bundle().apply { putLong("my_library_item_id", edition.rowId) } }
        // the text view lists the issue's articles and opens on the page of the article the menu was opened on
        textView.dataProvider.edition.pageNumber = article.pageNumber
        RouterFragment.openFragmentDefault(fragment.parentFragment as? RouterFragment ?: return, textView, null, null, 6, null)
    }

    override fun translate(article: Article) {
        setArticle(article)
        // the language picked is applied through the article's router (CallbackAdapter.onLanguageSelected)
        TranslateLanguagePicker(fragment.context, null).apply {
            this.article = article
            onLanguageSelected = CallbackAdapter(fragment.parentFragment, article, DateHolder<Any>(), 0)
        }.show()
    }

    override fun listen(article: Article) {
        val context = fragment.context ?: return
        val tts = speech
        if (tts != null && speaking && tts.isSpeaking) {
            tts.stop()
            speaking = false
            return
        }
        val text = buildString {
            article.title?.text?.let { append(it).append(".\n") }
            article.bodyLines.forEach { append(it).append('\n') }
        }
        if (tts != null) {
            speak(tts, article, text)
        } else {
            var created: TextToSpeech? = null
            created = TextToSpeech(context.applicationContext) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    created?.let { speak(it, article, text) }
                }
            }
            speech = created
        }
    }

    private fun speak(tts: TextToSpeech, article: Article, text: String) {
        (article.ttsLanguage ?: article.language)?.let { tts.language = Locale.forLanguageTag(it) }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, article.getArticleId())
        speaking = true
    }

    override fun copyArticle(article: Article) {
        val context = fragment.context ?: return
        CopyArticleDialog(context, article).show()
    }

    override fun showFontSize() {
        fragment.context?.let { TextOptionsSheet(it).show() }
    }

    override fun onPopupDismissed() {
        onMenuHidden()
    }

    override fun onPageSetUpdated() {
        provider.notifyDataChanged()
    }

    override fun onResults(action: String, jsonParams: String) {
        // Results of the HTML popup's actions concern the feed screens, not the article pager.
    }

    override fun onArticleBookmarked(articleId: String) {
        provider.loadedArticles.filter { it.getArticleId() == articleId }.forEach { it.bookmarked = true }
        provider.notifyDataChanged()
    }
}
