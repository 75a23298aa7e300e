/*
 * Shows a dialog that lets the user turn news digest and promotional emails on or off, and passes
 * each toggle to a shared view model. The layout is built in code, and the two switches are looked
 * up afterwards by the ids given when they were added. Each switch change calls onOptionSelected
 * with its option and new state. Each event from the view model's eventFlow is a pair of option
 * and state: it sets the matching switch to that state and shows a network error toast. The view
 * model factory must be set in onAttach before anything reads viewModel.
 */
package app.account3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account3.NotificationSettingsViewModel.ConsentType as Option
import app.account3.NotificationSettingsViewModel as EmailConsentViewModel
import app.component2.AppContainer as AppServices
import app.di.AccountsComponent
import app.di.AccountsComponentImpl
import handlers.LayoutBuilder
import app.ui.BaseDialogFragment
import util.Density
import com.pacificmagazines.newidea.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dialog for opting in to news and promotional emails. Continue closes it and is handed to the
 * fragment that opened it if that one implements Listener.
 */
class EmailConsentFragment : BaseDialogFragment() {

    /**
     * Set in onAttach. The viewModels delegate reads it lazily on the first use of viewModel, so
     * reading viewModel before attach throws because this lateinit field is still unset.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel: EmailConsentViewModel by viewModels { viewModelProvider }
    private var newsSwitch: CompoundButton? = null
    private var promoSwitch: CompoundButton? = null

    /**
     * Kept as fields rather than inline lambdas so the same instance can be detached and
     * reattached around the programmatic changes in onViewCreated.
     */
    private val promoListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onOptionSelected(Option.PROMO, isChecked)
    }

    private val newsListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onOptionSelected(Option.NEWS, isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the holder returns any other AccountsComponent
        // implementation.
        viewModelProvider = (AccountsComponent.holder.get() as AccountsComponentImpl).viewModelFactoryProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layoutBuilder = LayoutBuilder(context)
        val resources = context.resources
        val newsDigest = resources.getString(R.string.news_digest)
        val newsDescription = resources.getString(R.string.news_digest_description)
        val offersAndPromotions = resources.getString(R.string.offers_and_promotions)
        val offersAndPromosDescription =
            String.format(resources.getString(R.string.offers_and_promotions_description), resources.getString(R.string.app_name))
        layoutBuilder.addImage(R.drawable.email_optin, (Density.scale * 20).toInt())
        layoutBuilder.addTitle(R.string.stay_up_to_date, 0, (Density.scale * 10).toInt(), 0f, null, 0, 0, 0)
        layoutBuilder.addDescription(
            R.string.get_latest_news_updates_and_new_issue_alerts, 0, (Density.scale * 30).toInt(), 0, 0, (Density.scale * 35).toInt(),
                (Density.scale * 35).toInt(), 0, 0f, 0)
        layoutBuilder.addSwitch(newsDigest, newsDescription, (Density.scale * 12).toInt(), newsListener, R.id.email_consent_news_switch)
        layoutBuilder.addSwitch(offersAndPromotions, offersAndPromosDescription, (Density.scale * 30).toInt(), promoListener, R.id.email_consent_offers_and_promo_switch)
        // Continue closes the dialog and tells the fragment that opened it, if that one implements Listener.
        layoutBuilder.addButton(R.string.onboarding_continue, 0, (Density.scale * 2).toInt(), app.dispatch2.ClickHandler(this, 2), R.id.btn_yes)
        val layout = layoutBuilder.layout
        // Found by the same ids passed to addSwitch above. They stay null if the builder did not
        // use those ids.
        newsSwitch = layout.findViewById(R.id.email_consent_news_switch)
        promoSwitch = layout.findViewById(R.id.email_consent_offers_and_promo_switch)
        layout.setGravity(16)
        layout.background = ContextCompat.getDrawable(context, R.drawable.banner_bg)
        layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsFlow = viewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so no switch is touched while the view is paused.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                settingsFlow.collectLatest { settingsEvent ->
                    // Restores the switch state without notifying its listener, then reports the failure
                    val label = settingsEvent.first
                    if (label == Option.NEWS) {
                        newsSwitch?.let {
                            // Detaching first stops the assignment from calling onOptionSelected,
                            // which would send the restored state back to the view model as a new
                            // choice.
                            it.setOnCheckedChangeListener(null)
                            it.isChecked = settingsEvent.second
                            it.setOnCheckedChangeListener(newsListener)
                        }
                    } else if (label == Option.PROMO) {
                        promoSwitch?.let {
                            it.setOnCheckedChangeListener(null)
                            it.isChecked = settingsEvent.second
                            it.setOnCheckedChangeListener(promoListener)
                        }
                    }
                    // Shown for every event, including one whose option is neither NEWS nor PROMO.
                    Toast.makeText(activity, AppServices.getInstance().context.getString(R.string.error_network_error), 1).show()
                }
            }
        }
    }

    /**
     * Single abstract method, so a lambda can serve as the implementation.
     */
    fun interface Listener {
        fun onClick()
    }

    /** The fragment this dialog belongs to, or null when it has none. */
    fun getParentFragmentOrNull(): androidx.fragment.app.Fragment? = parentFragment

    companion object
}
