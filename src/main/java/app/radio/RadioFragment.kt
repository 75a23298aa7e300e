/*
 * Runs the radio screen for an issue: it reads the issue from its arguments, shows a page preview
 * and playback controls, and turns each control into a PlayerAction or RadioScreenAction.
 * dispatchPlaybackAction and dispatchViewAction route those to private dispatch extensions that
 * work on the view model's media controller, sections provider and service connection.
 * LifecycleCreate, sent at the end of initView, connects the service, binds the seek bar and time
 * text to playback state, and listens on the event bus so that a stopped article hands over the
 * next one in its section. Text-to-speech readiness goes through onActivityResult's request codes.
 */
package app.radio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evsanor.pressreader.android.radio.databinding.FragmentRadioBinding
import com.evsanor.pressreader.android.radio.ui.widget.HomeFeedRadioPagePreview
import com.evsanor.pressreader.android.radio.ui.widget.RadioPagePreview
import com.pacificmagazines.newidea.R
import base.BaseFragment
import ep.odyssey.PdfDocument
import playback.PlaybackEvent
import playback.PlaybackStarted
import playback.PlaybackStopped
import app.analytics.firebase.DispatchCallable
import app.articles.IssueItem
import app.callbacks.CallbackRouter
import app.radio.selection.ArticleSelection
import io.reactivex.Single
import bus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.component2.AppContainer
import di.RadioComponent
import logging.Log2
import menu.MenuItem2
import kotlinx.coroutines.launch
import pdf.PdfController
import player.PlayerController
import playback.PlaybackGuard
import ui.extensions.installWindowInsetsListener
import views.invisibleIfNOr
import views.showIfOrNot

class RadioFragment : BaseFragment<FragmentRadioBinding>(), base.BaseActivity {

    /**
     * Created lazily from viewModelProvider, which is injected in onAttach, so the view model must
     * not be read before the fragment is attached.
     */
    val viewModel: RadioViewModel by viewModels { viewModelProvider }
    private var playerController: PlayerController? = null
    /**
     * The current event-bus subscription from LifecycleCreate; the previous one is disposed before
     * a new one is stored.
     */
    private var playbackEvents: Disposable? = null
    /**
     * Set in initView; its type depends on whether the arguments carry issue_cid.
     */
    private var articlePreviewView: RadioPagePreview? = null
    /**
     * Looked up from the root in initView; null before the view exists.
     */
    var articlePreviewImage: ImageView? = null

    /** The page preview of the issue being read; null until the view is made. */
    val pagePreview: RadioPagePreview?
        get() = articlePreviewView

    /** The title of the issue being read, shown under each section's title. */
    val title: String?
        get() = viewModel.libraryItem?.title

    /** The order of an issue that has to be bought before it is read aloud. */
    var orderHelper: app.auth2.OrderHelper? = null

    /** Leaves the radio screen. */
    override fun finish() {
        // Pops only while attached and the parent manager has at least one entry; with zero
        // entries the host activity is finished instead.
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * At most one dialog is kept: showProgressDialog dismisses the previous one before it makes
     * another.
     */
    private var progressDialog: android.app.ProgressDialog? = null

    /** Shows a progress dialog (one at a time) while the radio prepares its audio. */
    fun showProgressDialog(message: CharSequence?, cancelable: Boolean = false) {
        hideProgressDialog()
        // Without a context nothing new is shown, though any earlier dialog has already been
        // dismissed above.
        val context = context ?: return
        progressDialog = android.app.ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    /**
     * Calling it with no dialog shown does nothing.
     */
    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override val bindingInflater = FragmentRadioBinding::inflate

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the first read of viewModel, because the viewModels delegate needs the
        // injected factory.
        RadioComponent.component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears player subscriptions, then dispatches Play, whose dispatch releases the service
        // connection.
        playerController?.clearSubscriptions()
        dispatchViewAction(RadioScreenAction.Play)
    }

    /**
     * Runs with the binding as receiver, so the bare view names below are binding fields.
     */
    override fun FragmentRadioBinding.initView() {
        val issueCid = args.getString("issue_cid")
        val issueDate = args.getString("issue_date")

        root.installWindowInsetsListener()

        // An edition is selected only when both issue_cid and issue_date are present.
        if (issueCid != null && issueDate != null) {
            dispatchViewAction(RadioScreenAction.EditionSelected(issueCid, issueDate))
        }

        activity?.apply {
            // The choice looks only at issue_cid: with a cid but no date the plain preview is
            // still made, though no edition is selected.
            val previewView = if (issueCid == null) {
                HomeFeedRadioPagePreview(this)
            } else {
                RadioPagePreview(this)
            }

            articlePreviewView = previewView

            previewView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )

            // The preview goes in at index 0 of the switcher's parent, so it is drawn beneath that
            // parent's other children; if the parent is not a ViewGroup the preview is never
            // added.
            val previewContainer = articlePreviewSwitcher.parent as? ViewGroup
            previewContainer?.addView(articlePreviewView, 0)
        }
        
        articlePreviewImage = root.findViewById(R.id.article_preview_image)

        radioToolbar.showIfOrNot()
        playbackControlStatus.invisibleIfNOr()

        // Setup click listeners
        // Lists the sections, the one being read checked; a pick reads the picked section from its first article.
        radioToolbarToc.setOnClickListener {
            // Sections are rebuilt before tableOfContents is read, and only MenuItem2 entries are
            // listed; with no checked entry indexOfFirst gives -1 and no row starts checked.
            viewModel.buildSections()
            val sections = viewModel.tableOfContents.orEmpty().filterIsInstance<MenuItem2>()
            AlertDialog.Builder(requireActivity()).setTitle(R.string.radio_toc)
                .setSingleChoiceItems(sections.map { it.title }.toTypedArray(), sections.indexOfFirst { it.checked }) { dialog, which ->
                    dialog.dismiss()
                    viewModel.sectionsProvider?.currentIndex = which
                    handOver(viewModel.playlist?.firstOrNull())
                }.show()
        }

        // Closing goes through the activity's back handling, not through finish.
        radioToolbarClose.setOnClickListener { requireActivity().onBackPressed() }
        // The play button sends PauseAction, whose dispatch either starts the section or toggles
        // between pause and play.
        playbackControlPlay.setOnClickListener { dispatchPlaybackAction(PlayerAction.PauseAction.INSTANCE) }
        playbackControlNext.setOnClickListener { dispatchPlaybackAction(PlayerAction.NextAction.INSTANCE) }
        playbackControlPrev.setOnClickListener { dispatchPlaybackAction(PlayerAction.PreviousAction.INSTANCE) }

        // Skip goes to the sections provider, while rewind goes to the media controller.
        playbackControlSkip15.setOnClickListener { dispatchPlaybackAction(PlayerAction.SkipAction.INSTANCE) }
        playbackControlRewind15.setOnClickListener { dispatchPlaybackAction(PlayerAction.RewindAction.INSTANCE) }

        // The speed button sends LikeAction, which cycles the saved playback rate.
        playbackControlSpeed.setOnClickListener { dispatchPlaybackAction(PlayerAction.LikeAction.INSTANCE) }

        radioPlaybackProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // A seek is sent only when the drag ends, not on each progress change, so one drag
            // makes one seekTo.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dispatchPlaybackAction(PlayerAction.SeekAction(seekBar.progress))
            }
        })

        // The root consumes every touch, so none reach views beneath the fragment.
        root.setOnTouchListener { _, _ -> true }

        viewLifecycleOwner.lifecycleScope.launch {
            // The speed control shows the rate, e.g. 150 as "1.5x".
            viewModel.radioState.collect { if (it is RadioPagerState.PlaybackRate) playbackControlSpeed.text = "${it.value / 100f}".removeSuffix(".0") + "x" }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dataState.collect { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The cast is unchecked, so a flow of another element type would fail only when an
            // element is used.
            @Suppress("UNCHECKED_CAST")
            ResumedViewStateCollector(viewLifecycleOwner, viewModel.eventState as kotlinx.coroutines.flow.Flow<RadioEvent>, this@RadioFragment).collect()
        }

        viewModel.sessionLazy.value.observe(viewLifecycleOwner) { }

        viewModel.browserLazy.value.observe(viewLifecycleOwner) { }

        // Dispatch lifecycle command with the arguments
        dispatchViewAction(RadioScreenAction.LifecycleCreate(this@RadioFragment, args))
    }

    /**
     * Minutes are neither padded nor wrapped into hours, while seconds get two digits: 125 gives
     * "2:05", 600 gives "10:00", 3725 gives "62:05".
     */
    private fun formatTime(seconds: Int): String {
        val m = seconds / 60
        val s = seconds % 60
        return if (s < 10) "$m:0$s" else "$m:$s"
    }

    fun installTtsData(requestCode: Int) {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        try {
            // Playback is paused before the launch, so it stays paused even when no activity can
            // install the data.
            dispatchPlaybackAction(PlayerAction.PauseAction.INSTANCE)

            startActivityForResult(installIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Log2.tag("RadioFragment")
            Log2.error(e)
            // The dialog cannot be cancelled, so its only button, which goes back, is the way out.
            val builder = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error_dialog_title)
                .setMessage(R.string.error_tts_not_supported)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> requireActivity().onBackPressed() }

            builder.show()
        }
    }

    /**
     * Logs the action's class name, then calls the matching private dispatch extension.
     */
    fun dispatchPlaybackAction(action: PlayerAction) {
        Log2.tag("RadioRadioAction")
        Log2.debug(action.javaClass.simpleName)
        when (action) {
            is PlayerAction.RewindAction -> action.dispatch()
            is PlayerAction.PauseAction -> action.dispatch()
            is PlayerAction.PlayAction -> action.dispatch()
            is PlayerAction.StopAction -> action.dispatch()
            is PlayerAction.SkipAction -> action.dispatch()
            is PlayerAction.NextAction -> action.dispatch()
            is PlayerAction.PreviousAction -> action.dispatch()
            is PlayerAction.MuteAction -> action.dispatch()
            is PlayerAction.LikeAction -> action.dispatch()
            is PlayerAction.SpeedAction -> action.dispatch()
            is PlayerAction.SeekAction -> action.dispatch()
        }
    }

    /**
     * Same routing as dispatchPlaybackAction, for screen-level actions.
     */
    fun dispatchViewAction(action: RadioScreenAction) {
        Log2.tag("RadioViewAction")
        Log2.debug(action.javaClass.simpleName)
        when (action) {
            is RadioScreenAction.LifecycleCreate -> action.dispatch()
            is RadioScreenAction.EditionSelected -> action.dispatch()
            is RadioScreenAction.TtsFailure -> action.dispatch()
            is RadioScreenAction.Play -> action.dispatch()
            is RadioScreenAction.Stop -> action.dispatch()
        }
    }

    private fun PlayerAction.RewindAction.dispatch() {
        // Throws while a playback guard is active
        if (PlaybackGuard.current() != null) throw NullPointerException()
        // After rewinding, play is also called while isConnected is false.
        viewModel.mediaController?.rewind()
        if (viewModel.isConnected.not()) {
            viewModel.mediaController?.play()
        }
    }

    /** Hands the article to the radio service to read, if the reader may open it (otherwise the issue's buying request). */
    private fun handOver(item: radiodata.ArticleItem?) {
        // A null item, or one the reader may not open, posts nothing; otherwise a PlaybackStarted
        // event carries the item.
        if (item != null && viewModel.canOpen(item)) EventBus.instance.post(PlaybackEvent(PlaybackStarted, item))
    }

    private fun PlayerAction.PauseAction.dispatch() {
        // While the session plays none of the section's articles, or has stopped at the section's end, the section's
        // first is handed to the service, if the reader may open it.
        val item = viewModel.playlist?.firstOrNull()
        // For example, with playlist articles a1 and a2 and the session's mediaId x9, no article
        // matches, so a1 is handed over and the toggle below is skipped.
        if (item != null && (viewModel.serviceConnection.playbackState.value?.state == PlaybackStateCompat.STATE_STOPPED
                    || viewModel.playlist.orEmpty().none { it.article?.articleId == viewModel.serviceConnection.metadata.value?.description?.mediaId })) {
            handOver(item)
            return
        }
        // Otherwise pause while isConnected is true and play while it is false; without a media
        // controller nothing happens.
        viewModel.mediaController?.also {
            if (viewModel.isConnected) {
                it.pause()
            } else {
                it.play()
            }
        }
    }

    private fun PlayerAction.PlayAction.dispatch() {
        viewModel.mediaController?.pause()
    }

    private fun PlayerAction.StopAction.dispatch() {
        viewModel.mediaController?.stop()
    }

    private fun PlayerAction.SkipAction.dispatch() {
        viewModel.sectionsProvider?.skip()
    }

    private fun PlayerAction.NextAction.dispatch() {
        viewModel.mediaController?.skipToNext()
    }

    private fun PlayerAction.PreviousAction.dispatch() {
        viewModel.sectionsProvider?.previous()
    }

    private fun PlayerAction.MuteAction.dispatch() {
        // Same guard and the same play step as RewindAction, but the controller moves forward.
        if (PlaybackGuard.current() != null) throw NullPointerException()
        viewModel.mediaController?.fastForward()
        if (viewModel.isConnected.not()) {
            viewModel.mediaController?.play()
        }
    }

    private fun PlayerAction.LikeAction.dispatch() {
        if (PlaybackGuard.current() != null) throw NullPointerException()

        // Rates are percentages cycled 100→150→200→50→100; any other stored value, e.g. 75, moves
        // to 150.
        val nextSpeed = when (AppContainer.get().settings().playbackRate()) {
            50 -> 100
            150 -> 200
            200 -> 50
            else -> 150
        }

        // The new rate is stored under "playback_rate_v2", emitted for the speed label, then
        // applied to the controller as a factor, e.g. 150 becomes 1.5f.
        AppContainer.get().settings().preferences.edit()
            .putInt("playback_rate_v2", nextSpeed).apply()

        viewModel.emitRadioState(RadioPagerState.PlaybackRate(nextSpeed))

        viewModel.mediaController?.setPlaybackSpeed(nextSpeed / 100f)
    }

    private fun PlayerAction.SpeedAction.dispatch() {
        // The action's value goes to the sections provider unchanged.
        viewModel.sectionsProvider?.setSpeed(value)
    }

    private fun PlayerAction.SeekAction.dispatch() {
        // The value is the seek bar's progress in milliseconds, widened to Long.
        viewModel.mediaController?.seekTo(value.toLong())
    }

    private fun RadioScreenAction.LifecycleCreate.dispatch() {
        // The service is connected before its live data are observed.
        viewModel.serviceConnection.connect()
        // These observers are tied to the fragment's view lifecycle.
        // The bar and the status text follow the position in the article: milliseconds, as the service counts them
        // and its seekTo takes them (the bar's max is the article's duration).
        viewModel.serviceConnection.playbackState.observe(viewLifecycleOwner) {
            // A null state shows position 0; e.g. 65000 ms shows "1:05" in the status text.
            binding.radioPlaybackProgress.progress = (it?.position ?: 0L).toInt()
            binding.playbackControlStatus.text = formatTime(((it?.position ?: 0L) / 1000L).toInt())
            binding.playbackControlStatus.invisibleIfNOr(it == null || it.state == PlaybackStateCompat.STATE_NONE)
        }

        viewModel.serviceConnection.metadata.observe(viewLifecycleOwner) {
            // Null metadata, or no duration, sets max to 0.
            binding.radioPlaybackProgress.max = (it?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L).toInt()
        }

        viewModel.serviceConnection.queue.observe(viewLifecycleOwner) { }

        viewModel.serviceLazy.value.observe(viewLifecycleOwner) { }

        // Initialize playback speed from settings in ViewModel
        val savedSpeed = AppContainer.get().settings().playbackRate()
        // Restores the saved rate into radioState, so the speed label shows it when the screen
        // opens.
        viewModel.emitRadioState(RadioPagerState.PlaybackRate(savedSpeed))
        // Disposing first keeps a repeated LifecycleCreate from subscribing twice, which would
        // hand the next article over twice.
        playbackEvents?.dispose()
        // Debounce passes an event only after 500 ms without another one, so a Stopped followed
        // within 500 ms by a Started never reaches the handler and hands nothing over.
        val subscription =
            EventBus.instance.ofType(PlaybackEvent::class.java)
                .debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    // Past the last article handed, the section's next one follows, if the reader may open it.
                    val next = event.item?.let { viewModel.sectionsProvider?.getArticles(it.sectionIndex)?.getOrNull(it.index + 1) }
                    // Only a Stopped event hands over; past the section's last article getOrNull
                    // gives null, so handOver posts nothing and playback ends there.
                    if (event.state == PlaybackStopped) handOver(next)
                }
        playbackEvents = subscription
        // Also kept in the view model's disposables, so clearing those ends the subscription too.
        viewModel.disposables.add(subscription)
    }

    private fun RadioScreenAction.EditionSelected.dispatch() {
        // issue_date must be a year, month and day written as digits with no separators; parse
        // throws ParseException on other text. Locale.US keeps the parse the same on every device.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val date = dateFormat.parse(issueDate)

        viewModel.libraryItem = AppContainer.get().editions().getEdition(issueCid, date)
        // A PdfController is made only when PDF is supported and the edition has a PDF; otherwise
        // pdfController keeps its earlier value.
        viewModel.libraryItem?.takeIf { PdfDocument.isPDFSupported() && it.isPdfAvailable }?.let {
            viewModel.pdfController = PdfController(it, true)
        }
        // The edition is the radio's article: its sections come from the pages' articles (an
        // issue has no episode for the thumbnail source).
        viewModel.libraryItem?.let {
            // Single.never never emits; fromCallable runs DispatchCallable only when the Single is
            // subscribed, not here.
            CallbackRouter(viewModel, 5).accept(ArticleSelection(IssueItem(Single.never<Any>(),
                Single.fromCallable(DispatchCallable(it, viewModel.serviceManager.service, 5)))))
        }
    }

    private fun RadioScreenAction.TtsFailure.dispatch() {
        // Sends the action's command to the service with an empty Bundle.
        viewModel.serviceConnection.sendCommand(command, Bundle())
    }

    private fun RadioScreenAction.Play.dispatch() {
        // Dispatched from onDestroy, so the service connection is released when the fragment is
        // destroyed.
        viewModel.serviceConnection.release()
    }

    private fun RadioScreenAction.Stop.dispatch() {
        // While isConnected is true nothing happens; otherwise only the play branch below can run.
        if (viewModel.isConnected) return
        viewModel.mediaController?.also {
            if (viewModel.isConnected) {
                it.pause()
            } else {
                it.play()
            }
        }
    }

    fun onTtsReady() {
        // Readiness is reported to the service by sending the TtsFailure command through
        // dispatchViewAction.
        dispatchViewAction(RadioScreenAction.TtsFailure())
    }

    private fun showDialog(
        msg: String, text: String?, neutralText: String?, listener: Runnable?,
        listener2: Runnable?, listener3: Runnable?
    ) {
        // No dialog is built once the host is finishing.
        if (isFinishing) {
            return
        }

        // The dialog cannot be cancelled: positive runs listener, the cancel button runs
        // listener2, neutral runs listener3, and any null runnable makes its button just close the
        // dialog.
        val builder = AlertDialog
            .Builder(requireActivity())
            .setMessage(msg)
            .setIcon(null)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> listener2?.run() }
            .setPositiveButton(text) { _, _ -> listener?.run() }
            .setNeutralButton(neutralText) { _, _ -> listener3?.run() }

        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10000 means ready; 10001 is the return from installTtsData(10001) and starts a data
        // check under 10002; a failed check offers the install again, so the loop repeats until
        // the check passes or the reader goes back.
        when (requestCode) {
            10000 -> onTtsReady()
            10001 -> try {
                startActivityForResult(
                    Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 10002
                )
            } catch (th: Throwable) {
                // A failed launch of the check is only logged; the screen stays as it is.
                Log2.error(th)
            }
            10002 -> {
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    onTtsReady()
                } else {
                    showDialog(getString(R.string.tts_not_installed), getString(R.string.btn_ok), null,
                        Runnable { installTtsData(10001) }, Runnable { requireActivity().onBackPressed() }, null)
                }
            }
        }
        // The base class gets every result, including codes handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object

}
