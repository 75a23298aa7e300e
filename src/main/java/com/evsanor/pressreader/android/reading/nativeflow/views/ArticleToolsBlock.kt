/*
 * Builds and drives the toolbar under a native-flow article: share, comment, bookmark, font,
 * listen and more buttons. The constructor inflates the layout and wires a binding by hand; `bind`
 * then picks each button's visibility, enabled state and tint from the article, the `MenuOptions`
 * built for the current service, feature flags and network state. After that it rebuilds flexible
 * spacers, refreshes the bookmark icon, and subscribes to a collections lookup and article events,
 * all held in `disposables`. The subscriptions are cleared at the start of every `bind` and on
 * detach, and the companion's share and comment handlers decide between the listener and
 * `openPage`.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import dispatch.ClickHandler
import app.dispatch2.ClickListener
import consumers.LoggingErrorConsumer as ErrorConsumer
import app.dispatch2.ListenClickListener
import account.ShareClickListener
import details.ListenButtonListener
import reader.ArticleMapper
import app.settings.AppConfig
import app.settings.UserSettings
import databinding.ArticleToolsBinding
import cache.CollectionsCache
import com.pacificmagazines.newidea.R
import functions.ArticleEventFunction
import bus.EventBus
import articles.Article
import navigation.ActivityTracker
import util.Density
import app.component2.AppContainer
import consumers.ToolsConsumer
import menu.MenuOptions
import app.auth2.NetworkUtils
import app.auth2.ServiceManager
import events.ArticleEvent
import utils.ServiceUtils
import java.util.Objects

class ArticleToolsBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in `init` from the inflated layout; `toolsRoot` is passed both as the root and as the
     * tools-root view, so `transitionGroup` and `getChildAt(0)` in `bind` are the same
     * `LinearLayout`.
     */
    val binding: ArticleToolsBinding

    private val bookmarkButton: ImageView get() = binding.toolsBookmarkIcon
    private val commentButton: ImageView get() = binding.toolsCommentIcon
    private val fontButton: ImageView get() = binding.toolsFontIcon
    private val listenButton: ImageView get() = binding.toolsListenIcon
    private val moreButton: ImageView get() = binding.toolsMoreIcon
    private val shareButton: ImageView get() = binding.toolsShareIcon
    private val transitionGroup: ViewGroup get() = binding.toolsRoot
    /**
     * Read from `AppContainer` on every access, not cached.
     */
    private val pageController: ActivityTracker get() = AppContainer.getInstance().navigationController

    companion object {
        /**
         * A single stateless instance, used by `bind` and also exposed below as `companion`.
         */
        val policy = ArticleToolsPolicy()

        /** The policy under the name the click handlers read. */
        @JvmField
        val companion: ArticleToolsPolicy = policy

        /**
         * Offline, it shows a long toast and neither calls the listener nor opens a page. Online,
         * a subscribed current service gets `onShare`; otherwise `openPage` is called instead.
         */
        fun handleShareClick(block: ArticleToolsBlock, listener: ToolsListener) {
            if (NetworkUtils.isNetworkConnected()) {
                val isSubscribed: Boolean =
                    ServiceUtils.isSubscribed(block.serviceManager.currentService())
                if (isSubscribed) {
                    listener.onShare()
                } else {
                    block.pageController.openPage(block.context)
                }
            } else {
                Toast.makeText(
                    block.context,
                    block.context.getString(R.string.error_problem_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Text-only means the content has no data and the access mode is not `Free`. Only a
         * text-only article whose current service is non-null and active is sent to `openPage`;
         * every other case calls `onComment`.
         */
        fun handleCommentClick(article: Article, block: ArticleToolsBlock, listener: ToolsListener) {
            val isTextOnly =
                article.content?.data() == null && AppContainer.getInstance().appConfiguration.readingSettings.accessMode !== AppConfig.ChannelFeedArticleAccessMode.Free
            val shouldBlockOnly: Boolean
            if (isTextOnly) {
                val service = block.serviceManager.currentService()
                shouldBlockOnly = service != null && service.isActive()
            } else {
                shouldBlockOnly = false
            }
            if (shouldBlockOnly) {
                block.pageController.openPage(block.context)
            } else {
                listener.onComment()
            }
        }
    }

    /**
     * These must be set before `bind`, which reads `config`, `userSettings`, `serviceManager` and
     * `collectionsService`; otherwise Kotlin throws `UninitializedPropertyAccessException`.
     */
    lateinit var userSettings: UserSettings
    lateinit var config: AppConfig
    lateinit var serviceManager: ServiceManager
    lateinit var collectionsService: CollectionsCache
    /**
     * Set only by `bind`. `updateBookmarkIcon` reads both this and `article`, so it must not run
     * before the first `bind`.
     */
    internal lateinit var actionsConfig: MenuOptions
    internal lateinit var article: Article
    /**
     * `bind` adds its subscriptions here through `c`, and both `bind` and `onDetachedFromWindow`
     * call `d` on it before anything else.
     */
    private val disposables = eo.a_2()

    init {
        // Fails fast with `NullPointerException` if the container is absent.
        Objects.requireNonNull(AppContainer.getInstance())
        Density.component.inject(this)
        // Inflated with `attachToRoot` false and then added, so the layout root becomes child 0 of
        // this `FrameLayout`.
        val inflated: View =
            LayoutInflater.from(context).inflate(R.layout.article_tools_block, this, false)
        this.addView(inflated)

        // A missing id throws with its resource name, so a layout that lacks an icon fails at
        // construction, not on first use.
        fun throwMissingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + inflated.resources.getResourceName(id)
        )
        val toolsBookmarkIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_bookmark_icon)
                ?: throwMissingView(R.id.tools_bookmark_icon))
        val toolsCommentIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_comment_icon)
                ?: throwMissingView(R.id.tools_comment_icon))
        val toolsFontIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_font_icon)
                ?: throwMissingView(R.id.tools_font_icon))
        val toolsListenIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_listen_icon)
                ?: throwMissingView(R.id.tools_listen_icon))
        val toolsMoreIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_more_icon)
                ?: throwMissingView(R.id.tools_more_icon))
        val toolsRoot = inflated as LinearLayout
        val toolsShareIcon: ImageView =
            (ViewBindings.findChildViewById(inflated, R.id.tools_share_icon)
                ?: throwMissingView(R.id.tools_share_icon))

        binding = ArticleToolsBinding(
            toolsRoot,
            toolsBookmarkIcon,
            toolsCommentIcon,
            toolsFontIcon,
            toolsListenIcon,
            toolsMoreIcon,
            toolsRoot,
            toolsShareIcon
        )
    }

    /**
     * The order matters: `actionsConfig` must be built before any button reads it, and the
     * bookmark icon is refreshed twice, once directly and once after any spacer-driven layout
     * transition.
     */
    fun bind(article: Article, canCollaborate: Boolean, listener: ToolsListener) {
        this.article = article
        val service = serviceManager.currentService()
        val _content = article.content
        actionsConfig = if (_content != null) {
            MenuOptions.fromContent(_content.data(), service)
        } else {
            MenuOptions.fromArticle(service, article)
        }
        val isConnected: Boolean = NetworkUtils.isNetworkConnected()
        // Shown only if the menu allows share. Enabled only while online, and tinted white online
        // or grey offline.
        shareButton.visibility = if (actionsConfig.share) View.VISIBLE else View.GONE
        shareButton.isEnabled = isConnected
        tintIcon(isConnected, shareButton)
        shareButton.setOnClickListener(ShareClickListener(this, listener, 13))
        // With comments disabled, only visibility is changed, but the tint and click listener
        // below are still applied.
        if (!config.featureFlags.commentsEnabled) {
            commentButton.visibility = View.GONE
        } else {
            commentButton.visibility = if (article.canComment()) View.VISIBLE else View.GONE
            commentButton.isEnabled = isConnected
        }
        // `&&` binds tighter than `||`. For example, offline with `canComment` true and
        // `isCommentAllowed` true still gives white.
        tintIcon(
            article.canComment() && isConnected || userSettings.isCommentAllowed,
            commentButton
        )
        commentButton.setOnClickListener(ClickListener(listener, 19))
        updateBookmarkIcon()

        // A disabled flag or a menu without bookmark hides the button; otherwise it is enabled
        // only while online.
        if (!config.featureFlags.bookmarksEnabled) {
            bookmarkButton.visibility = View.GONE
        } else if (actionsConfig.bookmark) {
            bookmarkButton.isEnabled = actionsConfig.bookmark && isConnected
        } else {
            bookmarkButton.visibility = View.GONE
        }
        tintIcon(actionsConfig.bookmark && isConnected, bookmarkButton)
        bookmarkButton.setOnClickListener(ListenClickListener(listener, 24))
        fontButton.setOnClickListener(com.braze.ui.inappmessage.b_2(this, 25))
        // Visible only when the menu offers listen and the policy allows it.
        val isListenAvailable = policy.shouldShowListen(article, actionsConfig, config)
        listenButton.visibility =
            if (actionsConfig.listen && isListenAvailable) View.VISIBLE else View.GONE
        listenButton.setOnClickListener(
            ListenButtonListener(
                article,
                this,
                listener,
                6
            )
        )
        moreButton.setOnClickListener(ClickHandler(listener, 27))

        // Hidden only if font, comment and more are all off, `canCollaborate` is true, and listen
        // is not configured-but-unavailable. For example, `listen` true with the policy false
        // keeps the button.
        if (!actionsConfig.font && !actionsConfig.comment && !actionsConfig.more && !(actionsConfig.listen && !isListenAvailable) && canCollaborate) {
            moreButton.visibility = View.GONE
        }

        // Rebuild the flexible spacers: one before the first icon and one after each visible icon
        val child = this.getChildAt(0)
        val linearLayout = child as LinearLayout
        var j = 0
        // `j` advances only when nothing is removed, because removal shifts the next child into
        // slot `j`.
        while (j < linearLayout.childCount) {
            val it = linearLayout.getChildAt(j)
            if (it is Space) {
                linearLayout.removeViewAt(j)
            } else {
                j++
            }
        }
        val space = Space(context)
        space.layoutParams = LinearLayout.LayoutParams(0, 1, 1f)
        linearLayout.addView(space, 0)
        var k = 1
        // Starts after the leading spacer and skips past each inserted gap. For example,
        // `[S,A,B(gone),C]` becomes `[S,A,G,B,C,G]` with `k` taking the values 1, 3, 4, 6.
        // `visibility == 0` is `View.VISIBLE`.
        while (k < linearLayout.childCount) {
            if (linearLayout.getChildAt(k).visibility == 0) {
                val gap = Space(context)
                gap.layoutParams = LinearLayout.LayoutParams(0, 1, 1f)
                k++
                linearLayout.addView(gap, k)
            }
            k++
        }
        updateBookmarkAfterTransition()

        // Drops the previous article's subscriptions so a rebound, recycled view does not receive
        // updates for an old article.
        disposables.d()
        // The collections lookup for the current service and article id runs only for articles not
        // already bookmarked. Results go to `ToolsConsumer(this, 1)` and errors to the logging
        // consumer.
        if (!article.isBookmarked()) {
            serviceManager.currentService().let { service ->
                val single = po.r(
                    this.collectionsService.collectionsFor(service, this.article.id)
                        .u(do_.a_2.a()),
                    ArticleMapper
                )
                val observer = jo.g_2(ToolsConsumer(this, 1), ErrorConsumer)
                single.d(observer)
                disposables.c(observer)
            }
        }
        // Always subscribes to bus `ArticleEvent`s, combined with `ArticleEventFunction(article,
        // 19)` and consumed by `ToolsConsumer(this, 0)`.
        disposables.c(
            lo.k_2(
                EventBus.instance.observe(ArticleEvent::class.java).j(do_.a_2.a()),
                ArticleEventFunction(article, 19)
            ).k(ToolsConsumer(this, 0))
        )
    }

    /**
     * Adding or removing spacers can start the root's `LayoutTransition`. While one runs, the
     * update waits for an `endTransition` after which nothing is still running, then the listener
     * removes itself so it fires only once.
     */
    fun updateBookmarkAfterTransition() {
        val transition: LayoutTransition? = this.transitionGroup.layoutTransition
        if (transition != null && transition.isRunning) {
            transition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                }

                override fun endTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    if (!transition.isRunning()) {
                        transition.removeTransitionListener(this)
                        updateBookmarkIcon()
                    }
                }
            })
        } else {
            updateBookmarkIcon()
        }
    }

    /**
     * `true` gives white and `false` gives `grey_1`.
     */
    fun tintIcon(isDark: Boolean, view: ImageView) {
        view.setColorFilter(
            ContextCompat.getColor(
                context,
                if (isDark) R.color.white else R.color.grey_1
            )
        )
    }

    /**
     * A non-null `bookmark` or `isBookmarked()` wins: filled icon in green, regardless of network.
     * Otherwise it shows the outline icon, white only when the menu allows bookmarks and the
     * device is online.
     */
    fun updateBookmarkIcon() {
        val isConnected = NetworkUtils.isNetworkConnected()
        if (article.bookmark != null || article.isBookmarked()) {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_filled)
            bookmarkButton.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.pressreader_main_green
                )
            )
            return
        } else {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark)
            tintIcon(actionsConfig.bookmark && isConnected, bookmarkButton)
        }
    }

    /**
     * Runs the same `disposables` call as the start of `bind`, before the superclass detaches.
     */
    public override fun onDetachedFromWindow() {
        this.disposables.d()
        super.onDetachedFromWindow()
    }

    class ArticleToolsPolicy {
        /**
         * With share off, this always returns true. With share on, the condition reduces to
         * `!(commentsEnabled && canComment) || !bookmarksEnabled || isTablet`, so it is false only
         * for a phone with comments on, a commentable article and bookmarks on.
         */
        fun shouldShowListen(
            article: Article,
            instance: MenuOptions,
            config: AppConfig
        ): Boolean = if (!instance.share) true else {
            (!(config.featureFlags.commentsEnabled && (!config.featureFlags.commentsEnabled || article.canComment())) || !config.featureFlags.bookmarksEnabled || Density.isTablet())
        }
    }

    /**
     * `bind` passes this to each button's click handler. `handleShareClick` calls `onShare` and
     * `handleCommentClick` calls `onComment`, while `onListen` and `onMenuClick` receive a view.
     */
    interface ToolsListener {
        fun onShare()
        fun onBookmark()
        fun onFont()
        fun onListen(view: View)
        fun onComment()
        /** The more button: the article's full menu, opened at the button. */
        fun onMenuClick(view: View)
    }
}
