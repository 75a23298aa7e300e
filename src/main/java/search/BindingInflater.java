/*
 * Inflates the publications search layout and wraps its views in a PublicationsBinding, exposed as
 * a three-argument Kotlin function for SearchFragment.getBindingInflater. invoke inflates without
 * attaching, adds the root to the parent only when asked, then looks up five required child views
 * in a fixed order through d0_2.i. If a lookup returns null, it throws with the resource name of
 * the first missing id. The root itself is cast to CoordinatorLayout.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.PublicationsBinding;

import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.evsanor.pressreader.android.view.SearchView;
import com.pacificmagazines.newidea.R;

import fs.d0_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless instance serves every fragment.
     */
    public static final BindingInflater instance = new BindingInflater();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final LayoutInflater inflater = (LayoutInflater) p1;
        final ViewGroup parent = (ViewGroup) p2;
        // Unboxing p3 throws if it is null.
        final boolean attachToParent = (Boolean) p3;
        // Inflating with attach set to false and adding the view by hand keeps root as the
        // layout's own root view rather than the parent.
        final View root = inflater.inflate(R.layout.fragment_publications_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Tracks the id of the view being looked up for the error message
        int missingId = R.id.search_container;
        // The nested checks stop at the first null, so missingId names exactly that view;
        // search_container and search_publications_container are checked but not kept in the
        // binding.
        final FrameLayout frameLayout = (FrameLayout) d0_2.i(root, R.id.search_container);
        if (frameLayout != null) {
            missingId = R.id.search_loading_status_view;
            final LoadingStatusView loadingStatusView = (LoadingStatusView) d0_2.i(root, R.id.search_loading_status_view);
            if (loadingStatusView != null) {
                missingId = R.id.search_publications_container;
                final FrameLayout frameLayout2 = (FrameLayout) d0_2.i(root, R.id.search_publications_container);
                if (frameLayout2 != null) {
                    missingId = R.id.search_publications_view;
                    final PublicationsListView view = (PublicationsListView) d0_2.i(root, R.id.search_publications_view);
                    if (view != null) {
                        missingId = R.id.search_search;
                        final SearchView searchView = (SearchView) d0_2.i(root, R.id.search_search);
                        if (searchView != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // CoordinatorLayout.
                            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                            return new PublicationsBinding(coordinatorLayout, loadingStatusView, view, searchView);
                        }
                    }
                }
            }
        }
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        // Arity 3 matches invoke; the owner, name and signature strings only describe the
        // reference and play no part in invoke.
        super(3, PublicationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evsanor/pressreader/android/publications/databinding/FragmentPublicationsSearchBinding;", 0);
    }
}
