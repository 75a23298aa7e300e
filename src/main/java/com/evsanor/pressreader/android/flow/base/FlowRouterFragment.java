package com.evsanor.pressreader.android.flow.base;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;

import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import app.component2.TranslationModule;
import articles.Article;
import flow.FlowTitles;
import navigation.NavigationListener;

/**
 * The router of an article flow screen (argument "flow_view_type", the name of a FlowViewType):
 * it opens the flow's articles, also translated, on itself.
 */
public class FlowRouterFragment extends RouterFragment {
    private final FlowRouterViewModel viewModel = new FlowRouterViewModel();

    /** What the flow router reads: the auto-translation module of the app. */
    public static final class FlowRouterViewModel {
        public final TranslationModule translations = AppContainer.getInstance().getTranslationModule();
    }

    public FlowRouterViewModel getViewModel() {
        return viewModel;
    }

    public FlowViewType getFlowViewType() {
        Bundle args = getArguments();
        String name = args != null ? args.getString("flow_view_type") : null;
        return name != null ? FlowViewType.valueOf(name) : FlowViewType.TopNews;
    }

    /** The main activity when the router sits in it, else null. */
    public NavigationListener getActivityAsMain() {
        FragmentActivity activity = getActivity();
        return activity instanceof NavigationListener ? (NavigationListener) activity : null;
    }

    /** Opens the article of the flow on this router. */
    public void openArticle(Article article, boolean newspaperMode, boolean popup) {
        AppContainer.getInstance().getActivityTracker().openArticle(this, null, getFlowViewType(), newspaperMode, popup, article, null, null);
    }

    /** Opens the article translated into the language, in the given view. */
    public void openTranslation(Article article, FlowTitles.FlowTitle language, FlowViewType type) {
        AppContainer.getInstance().getActivityTracker().openArticle(this, language, type, false, false, article, null, null);
    }

    /**
     * Offers to translate from the original language into the chosen one; yes runs the action
     * (none: the offer only tells that translation is possible).
     */
    public void showTranslationOffer(FlowTitles.FlowTitle original, FlowTitles.FlowTitle language, Runnable action) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.translation_offer, original != null ? original.name : "", language != null ? language.name : ""))
                .setNegativeButton(R.string.btn_cancel, null);
        if (action != null) {
            builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> action.run());
        } else {
            builder.setPositiveButton(R.string.btn_ok, null);
        }
        builder.show();
    }
}
