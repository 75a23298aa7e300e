/*
 * One accept() body serves five callers, and mode picks which. owner, first and second are cast to
 * what each mode needs. Mode 0 passes a failed subscription load, converted by Errors.toLoadState,
 * to a ServiceSubjectCache subject. Mode 1 hands an error to IssueRepository.handleError, and mode
 * 2 gives the home feed's first view holder to the fragment's listener. Mode 3 calls
 * setButtonsEnabled with false on an AccountFragment's button and progress views. Any other mode
 * merges newly loaded interests into a search view model's sections result.
 */
package app.books;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account2.AccountFragment;
import app.auth2.LoadState;
import app.dispatch.IssueRepository;
import app.errors.Errors;
import app.feed.HomeFeedItemHolder;
import homefeed.HomeFeedFragment;
import app.hub.SearchViewModel2;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import pp.Intrinsics;

public final class ServiceCallback implements fo.e_2 {

    public final Object owner;

    public final Object first;

    public final Object second;

    /**
     * 0 to 3 select the first four branches; every other value is the interests merge.
     */
    public final int mode;

    public ServiceCallback(Object owner, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                ServiceSubjectCache cache = (ServiceSubjectCache) owner;
                Service service = (Service) first;
                zo.a_2 subject = (zo.a_2) second;
                Throwable it = (Throwable) o;
                Intrinsics.f(cache, "this$0");
                Intrinsics.f(service, "$service");
                Intrinsics.f(subject, "$subject");
                // The error reaches the subject only while the service still has an entry in the
                // cache. A service removed by pruneServices while its load was running gets no
                // update.
                if (cache.subjects.containsKey(service)) {
                    Intrinsics.e(it, "it");
                    subject.c(Errors.toLoadState(it, cache.context));
                }
                break;
            }
            case 1: {
                IssueRepository repository = (IssueRepository) owner;
                Activity activity = (Activity) first;
                RouterFragment router = (RouterFragment) second;
                Throwable it = (Throwable) o;
                Intrinsics.f(repository, "this$0");
                Intrinsics.f(activity, "$activity");
                Intrinsics.e(it, "it");
                repository.handleError(activity, router, it);
                break;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) owner;
                HomeFeedFragment.Listener listener = (HomeFeedFragment.Listener) first;
                HomeFeedFragment fragment = (HomeFeedFragment) second;
                List list = (List) o;
                HomeFeedFragment.Companion companion = HomeFeedFragment.companion;
                Intrinsics.f(recyclerView, "$recycler_view");
                Intrinsics.f(listener, "$this_apply");
                Intrinsics.f(fragment, "this$0");
                // The emitted list is not used; what matters is whether adapter position 0 already
                // has a view holder. The holder goes to fragment.listener, read now and not the
                // captured listener, and nothing happens when either is null.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    HomeFeedFragment.Listener fragmentListener = fragment.listener;
                    if (fragmentListener != null) {
                        fragmentListener.onFirstItemBound(
                                (HomeFeedItemHolder) holder);
                    }
                }
                break;
            }
            case 3: {
                AccountFragment fragment = (AccountFragment) owner;
                View button = (View) first;
                View progress = (View) second;
                Throwable it = (Throwable) o;
                int requestCode = AccountFragment.REQUEST_CODE;
                Intrinsics.f(fragment,
                             "this$0");
                Intrinsics.f(button, "$button");
                Intrinsics.f(progress,
                             "$progress");
                fragment.setButtonsEnabled(button,
                                           progress, false);
                break;
            }
            default: {
                List oldInterests = (List) owner;
                InterestsManager interestRepository = (InterestsManager) first;
                SearchViewModel2 viewModel = (SearchViewModel2) second;
                List newInterests = (List) o;
                Intrinsics.f(interestRepository, "$interestRepository");
                Intrinsics.f(viewModel, "this$0");
                // The old list is copied, so addNewInterests works on a new list; a null old list
                // starts it empty.
                ArrayList finalInterests = new ArrayList<>();
                if (oldInterests != null) {
                    finalInterests.addAll(oldInterests);
                }
                Intrinsics.e(newInterests,
                             "newInterests");
                interestRepository.addNewInterests(finalInterests,
                                                   newInterests);
                androidx.lifecycle.v_2 result = viewModel.sectionsResult;
                LoadState.LoadStateLoaded loadStateLoaded = null;
                // A LoadStateLoaded is built only when result.d() is non-null; otherwise null is
                // passed to result.k. The flag is true when the batch reaches cacheSize: with
                // cacheSize 20, 20 new interests give true and 5 give false.
                if (result.d() != null) {
                    loadStateLoaded = new LoadState.LoadStateLoaded(finalInterests,
                                                                    newInterests.size() >= interestRepository.cacheSize);
                }
                result.k(loadStateLoaded);
                break;
            }
        }
    }
}
