/*
 * A switch listener with two behaviours selected by mode, each of which starts an asynchronous
 * refresh through SubscriptionRepository. Mode 0 serves an issue detail view model: unless the
 * owner is already loading, it marks the model loading, stores the checked state, resets the
 * search and refreshes with a SearchResultCallback. Any other mode serves PublicationViewModel. It
 * ignores changes while a shared BooleanRef is set, and otherwise updates the edition's state and
 * refreshes with a SearchCallback.
 */
package app.handlers;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModel;

import app.adapters.AdapterConstants;
import app.auth2.OrderHelper;
import app.ixnotor.SubscriptionRepository;
import app.hub.PublicationViewModel;
import app.hub.SearchCallback;

import java.util.Collection;

import library.IssueDetailViewModel;
import library.SearchResultCallback;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Object owner;
    public final int mode;

    public final ViewModel viewModel;

    public ToggleCheckedListener(Object owner, final ViewModel viewModel, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        switch (mode) {
            case 0 -> {
                EmptyClickListener duel = (EmptyClickListener) owner;
                IssueDetailViewModel vm = (IssueDetailViewModel) viewModel;
                EmptyClickListener.Companion companion = EmptyClickListener.Companion;
                Intrinsics.checkNotNullParameter(duel, "this$0");
                Intrinsics.checkNotNullParameter(vm, "$vm");
                // While the owner reports loading, a toggle changes nothing in the view model and
                // starts no second refresh.
                if (!duel.loading) {
                    vm.setLoading(true);
                    vm.getResult().enabled = isChecked;
                    vm.resetSearch();
                    SubscriptionRepository.refreshAsync(vm.getResult().target, vm.getResult().linked, vm.getResult().enabled, vm.getResult().linked, vm.getResult().options, new SearchResultCallback(vm, isChecked));
                }
            }
            default -> {
                BooleanRef isProgrammaticChange = (BooleanRef) owner;
                PublicationViewModel viewModel = (PublicationViewModel) this.viewModel;
                int itemViewType = AdapterConstants.ITEM_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(isProgrammaticChange, "$isProgrammaticChange");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // The flag is read when the callback fires, so code that changes the switch itself
                // must set it beforehand for the change to be ignored.
                if (!isProgrammaticChange.element) {
                    Collection value1 = viewModel.relatedNewspapers.d();
                    // A null or empty related list counts as having no related newspapers.
                    boolean hasRelatedNewspapers = !(value1 == null || value1.isEmpty());
                    viewModel.loadingVisible.l(Boolean.TRUE);
                    OrderHelper.OrderState sessionState = viewModel.edition;
                    // Without an edition, nothing after the loadingVisible update happens and no
                    // refresh starts.
                    if (sessionState != null) {
                        sessionState.enabled = isChecked;
                        viewModel.updateSubscribeState();
                        // The second argument is true only when unchecking while related
                        // newspapers exist; for example, unchecking with two related gives true,
                        // and checking gives false.
                        SubscriptionRepository.refreshAsync(sessionState.target, !isChecked && hasRelatedNewspapers,
                                sessionState.enabled, false, sessionState.options, new SearchCallback(viewModel, isChecked,
                                        hasRelatedNewspapers, sessionState));
                    }

                }

            }
        }
    }


}
