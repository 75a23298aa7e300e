package app.publications.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackRouter
import app.component2.AppComponent2
import app.component2.AppComponentApi
import app.hub.PublicationViewModel
import app.reader.newspaper.IssueInfo
import bus.EventBus
import com.pacificmagazines.newidea.R
import events.LoginEvent
import fragments.BaseFragment
import java.text.DateFormat

/**
 * The page of one publication in the hub: its title, the "my publication" (favorite) switch, the
 * auto-delivery switch and its latest issues. The publication is the "cid" argument (the latest
 * issue dates of the service pick one when there is none); a sign-in loads the issues again.
 */
class PublicationsHubFragment : BaseFragment() {
    @JvmField
    var viewModel: PublicationViewModel? = null

    private val disposables = eo.a_2()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_publication_hub, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = (AppComponentApi.Holder.INSTANCE.component as AppComponent2).viewModelFactoryProvider.get()
        val model = ViewModelProvider(viewModelStore, factory)[PublicationViewModel::class.java]
        viewModel = model

        val title = view.findViewById<TextView>(R.id.publication_hub_title)
        model.titleText.observe(viewLifecycleOwner) { title.text = it }
        // the title's name, from the catalog's entry for it (titleText carries the errors)
        model.currentIssue.observe(viewLifecycleOwner) { title.text = it?.title }
        // the title opens its order screen, where an issue date is picked
        title.setOnClickListener { pageController.openPurchase(routerFragment, model.currentCid, null, null, true, -1) }

        val favorite = view.findViewById<CheckBox>(R.id.publication_hub_favorite)
        model.favoriteStatus.observe(viewLifecycleOwner) { favorite.isChecked = it?.isFavorite == true }
        // The switch is flipped by the view model once the favorite request is made.
        favorite.setOnClickListener(com.braze.ui.inappmessage.b_2(this, 19))

        // the title's auto-delivery: set from the stored delivery; a tap orders or ends it (ToggleCheckedListener)
        val subscribe = view.findViewById<CompoundButton>(R.id.publication_hub_subscribe)
        val programmatic = kotlin.jvm.internal.Ref.BooleanRef()
        model.isSubscribed.observe(viewLifecycleOwner) { programmatic.element = true; subscribe.isChecked = it == true; programmatic.element = false }
        subscribe.setOnCheckedChangeListener(app.handlers.ToggleCheckedListener(programmatic, model, 1))

        val issues = IssuesAdapter(::openIssue)
        view.findViewById<RecyclerView>(R.id.publication_hub_issues).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = issues
        }
        model.issuesState.observe(viewLifecycleOwner) { state ->
            issues.items = state?.data ?: emptyList()
            issues.notifyDataSetChanged()
        }

        disposables.c(EventBus.INSTANCE.listen(LoginEvent::class.java).j(do_.a_2.a()).k(CallbackRouter(this, 0)))
        if (model.currentCid == null) {
            args.getString("cid")?.let { model.currentCid = it }
            model.loadLatestIssues()
        }
    }

    /** An issue row opens the issue's screen: its order, download and the title's subscribe switch. */
    private fun openIssue(issue: IssueInfo) {
        val date = issue.issueDate ?: return
        val args = Bundle()
        args.putString("new_order_cid", issue.cid)
        args.putString("new_order_date", java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(date))
        routerFragment?.push(app.handlers.OemOrderFragment(args), null, null)
    }

    override fun onDestroyView() {
        disposables.d()
        super.onDestroyView()
    }

    /** One row per issue: its date (the title when it has none); a tap opens the issue. */
    private class IssuesAdapter(private val onClick: (IssueInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<IssueInfo> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val issue = items[position]
            (holder.itemView as TextView).text =
                issue.issueDate?.let { DateFormat.getDateInstance(DateFormat.LONG).format(it) } ?: issue.title
            holder.itemView.setOnClickListener { onClick(issue) }
        }
    }

    companion object {
        /** The companion under the name the click handlers read. */
        @JvmField
        val companion: Companion = this
    }
}
