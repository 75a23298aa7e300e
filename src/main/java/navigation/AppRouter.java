/*
 * Turns navigation requests into fragments, dialogs and intents, building on ActivityTracker.
 * ActivityTracker supplies the context, configuration and fragmentFactory, plus helpers such as
 * showHomeFragment, showIntent and hasDestination. Most open methods build a fragment with its
 * arguments and then add, open or push it on the given RouterFragment, doing nothing when that
 * fragment is null. Hub screens get keys from their class plus an IS_HOME flag.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account2.AccountFragment;
import app.download.Edition;
import app.articlemenu.FlowViewType;
import authorization.AuthorizationDialog;
import bookmarks.BookmarksFragment;
import callbacks.SectionCallback;
import app.auth.DeviceAuthorizer;
import app.feed.PagedArticlesProvider;
import app.feed.FeedProviderFactory;
import fragments.FragmentFactory;
import home.HomeScreenFragment;
import hub.HubFragment;
import app.publications.hub.SearchResultsFragment;
import articles.Article;
import article.ArticleFragment;
import app.account3.OnboardingFragment;
import reading.SectionArticlesFragment;
import navigation.ActivityTracker;
import sectionlist.HomeFeedSectionListFragment;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.settings.AppConfig;
import flow.FlowTitles;
import common.CatalogUtils;
import util.Density;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class AppRouter extends ActivityTracker {

    public AppRouter(
            Context context,
            AppConfig appConfiguration,
            ServiceManager serviceManager,
            ServiceReachabilityManager serviceReachability,
            FragmentFactory fragmentFactory
    ) {
        super(context, serviceManager, appConfiguration, serviceReachability, fragmentFactory);
    }

    // Hub screens opened as home and as non-home get different keys.
    @Override
    public final String keyFor(Class<?> clazz, Object data) {
        if (Intrinsics.areEqual(clazz, HubFragment.class)) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. A home hub therefore keys
            // as the class hash + 1231, a non-home hub as + 1237, and a hub with any other data as
            // the bare class hash.
            int hash = clazz.hashCode();
            if (data instanceof Intent) {
                // A missing extra counts as false, so an Intent without IS_HOME keys as non-home.
                hash += Boolean.hashCode(((Intent) data).getBooleanExtra("IS_HOME", false));
            } else if (data instanceof Bundle) {
                hash += Boolean.hashCode(((Bundle) data).getBoolean("IS_HOME", false));
            }
            return String.valueOf(hash);
        } else {
            return String.valueOf(clazz.hashCode());
        }
    }

    @Override
    public final AuthorizationDialog authorizer(Activity context) {
        return new DeviceAuthorizer(context);
    }

    @Override
    public final Intent homeIntent() {
        return new Intent(context, Main.class);
    }

    @Override
    public final Intent homeIntentUnsupported() {
        // Always throws NotImplementedError instead of returning an intent.
        throw new kotlin.NotImplementedError("Not supported.");
    }

    @Override
    public final Intent issueIntent(Edition item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // NEW_TASK allows starting the activity from the stored context, which need not be an
        // activity. CLEAR_TOP closes any activities above an existing NewspaperView in its task.
        Intent intent = new Intent(context, NewspaperView.class)
                .putExtra("issue_id", item.getIssue().getIssueId())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Newspape\u2026t.FLAG_ACTIVITY_NEW_TASK)");
        return intent;
    }

    @Override
    public final void openAccount(RouterFragment fragment) {
        if (fragment != null) {
            RouterFragment.openFragmentDefault(fragment, new AccountFragment(), null, null, 6, null);
        }
    }

    @Override
    public final void openCid(RouterFragment fragment, String cid) {
        Bundle args = new Bundle();
        args.putString("CID", cid);
        // openCid and openCollection both end in showFragment and differ only in the arguments
        // they pass.
        showFragment(fragment, args);
    }

    @Override
    public final void openCollection(RouterFragment fragment, String cid, Collection cd, String key) {
        Bundle args = new Bundle();
        args.putString("CID", cid);
        args.putSerializable("COLLECTION", cd);
        args.putString("COLLECTION_PROFILE_ID", key);
        showFragment(fragment, args);
    }


    @Override
    public final void openHome(RouterFragment fragment) {
        // When the OEM build skips the library hub page, the home screen fragment is opened
        // directly, under the tag from tagFor.
        if (appConfiguration.oemBuildParams.skipLibraryHubPage) {
            HomeScreenFragment homeFragment = fragmentFactory.createHomeScreenFragment(new Bundle(0));
            if (fragment != null) {
                RouterFragment.openFragmentDefault(fragment, homeFragment, tagFor(homeFragment), null, 4, null);
            }
        } else {
            showHomeFragment(fragment, null);
        }
    }

    @Override
    public final void openDefault(RouterFragment fragment) {
        showHomeFragment(fragment, null);
    }

    @Override
    public final void openHomeWithMode(RouterFragment fragment, String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // mode is only null-checked. Every mode opens the hub with IS_HOME set, which keyFor turns
        // into the home key.
        showIntent(fragment, new Intent().putExtra("IS_HOME", true));
    }

    @Override
    public final void openRegistration(RouterFragment fragment, Bundle bundle, int i) {
        AppConfig.OemBuildParams oemBuildParams = appConfiguration.oemBuildParams;
        String registrationUrl = oemBuildParams.registrationUrl;
        // Web registration is used only when it is enabled and the URL is non-empty; otherwise the
        // in-app registration fragment is built.
        if (oemBuildParams.useWebRegistration && !(registrationUrl.length() == 0)) {
            openUrl(fragment != null ? fragment.getActivity() : null, registrationUrl);
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // -1 means no result is requested, so the key is left out of the bundle.
        if (i != -1) {
            bundle.putInt("requestForResult", i);
        }
        DialogFragment dialog = fragmentFactory.createRegistrationFragment(bundle);
        // Tablets show registration as a dialog in the fragment's child manager, and phones push
        // it as a fragment. On a tablet with no fragment, nothing is shown.
        if (Density.isTablet()) {
            if (fragment != null) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    dialog.show(childFragmentManager, "RegistrationFragment");
                    return;
                }
                return;
            }
            return;
        }
        if (fragment != null) {
            RouterFragment.pushFragmentDefault(fragment, dialog, null, null, 6, null);
        }
    }

    @Override
    public final boolean canOpen(Context context, RouterFragment fragment) {
        Class<SearchResultsFragment> clazz = SearchResultsFragment.class;
        ActivityTracker.Companion companion = ActivityTracker.Companion;
        // Returns true if a SearchResultsFragment destination is found in the top router, the root
        // router or the given fragment. They are checked in that order, stopping at the first hit.
        return hasDestination(clazz, companion.findTopRouter(context)) ||
                hasDestination(clazz, companion.findRootRouter(context)) ||
                hasDestination(clazz, fragment);
    }

    @Override
    public final void openSectionList(RouterFragment fragment, Integer index, boolean debug) {
        // A null index opens section 1. For example, openSectionList(f, null, false) gives
        // open_section=1 and debug_enabled=false.
        Bundle args = BundleKt.bundleOf(new Pair<>("open_section", index == null ? 1 : index), new Pair<>("debug_enabled", debug));
        HomeFeedSectionListFragment sectionList = new HomeFeedSectionListFragment();
        sectionList.setArguments(args);
        if (fragment != null) {
            RouterFragment.openFragmentDefault(fragment, sectionList, null, null, 6, null);
        }
    }

    @Override
    public final void openSection(RouterFragment fragment, HomeFeedSection section) {
        Intrinsics.checkNotNullParameter(section, "section");
        if (fragment != null) {
            SectionArticlesFragment.Companion companion = SectionArticlesFragment.Companion;
            String sectionId = section.id;
            Intrinsics.checkNotNullExpressionValue(sectionId, "section.id");
            // The section id is passed where openSectionPage passes a first article id.
            RouterFragment.addFragmentDefault(fragment, companion.newInstance(section, sectionId), null, transaction -> {
                FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$add");
                CatalogUtils.applyFadeTransition(fragmentTransaction);
                return Unit.INSTANCE;
            }, 2, null);
        }
    }

    @Override
    public final void openSectionPage(RouterFragment fragment, HomeFeedSection section, String firstArticleId) {
        if (section != null && fragment != null) {
            // Unlike openSection, a null section here is silently ignored rather than rejected.
            fragment.addFragment(SectionArticlesFragment.Companion.newInstance(section, firstArticleId), null, transaction -> {
                FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$add");
                CatalogUtils.applyFadeTransition(fragmentTransaction);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void openOnboarding(RouterFragment fragment, Article article) {
        // Without an article, no onboarding screen is opened.
        if (article == null) {
            return;
        }
        if (fragment != null) {
            OnboardingFragment.OnboardingListener companion = OnboardingFragment.companion;
            OnboardingFragment onboarding = new OnboardingFragment();
            onboarding.article = article;
            RouterFragment.addFragmentDefault(fragment, onboarding, null, transaction -> {
                FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$add");
                CatalogUtils.applyFadeTransition(fragmentTransaction);
                return Unit.INSTANCE;
            }, 2, null);
        }
    }

    @Override
    public final void openArticle(RouterFragment fragment, FlowTitles.FlowTitle flow, FlowViewType mode, boolean newspaperMode, boolean popup, Article article, SectionCallback section, PagedArticlesProvider dataSource) {
        Intrinsics.checkNotNullParameter(article, "article");
        if (fragment != null) {
            ArticleFragment.Companion companion = ArticleFragment.Companion;
            ArticleFragment articleFragment = new ArticleFragment();
            // Only FlowViewType.TextView maps to ViewMode.TextView; every other mode opens as
            // TopNews.
            articleFragment.setArguments(BundleKt.bundleOf(new Pair<>("ArticleFragment.translation", flow), new Pair<>("ArticleFragment.mode", mode == FlowViewType.TextView ? ralraro.ViewMode.TextView : ralraro.ViewMode.TopNews),
                    new Pair<>("ArticleFragment.newspaperMode", newspaperMode), new Pair<>("ArticleFragment.popupKey", popup)));
            articleFragment.article = article;
            articleFragment.sectionCallback = section;
            // Without an explicit data source, the article pages through
            // FeedProviderFactory.current.
            if (dataSource == null) {
                FeedProviderFactory.Creator factory = FeedProviderFactory.factory;
                dataSource = FeedProviderFactory.current;
            }
            articleFragment.dataSource = dataSource;
            // Articles slide in, while sections and onboarding fade in.
            RouterFragment.addFragmentDefault(fragment, articleFragment, null, transaction -> {
                FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$add");
                CatalogUtils.applySlideTransition(fragmentTransaction);
                return Unit.INSTANCE;
            }, 2, null);
        }
    }

    /**
     * Adds a BookmarksFragment that carries args, using a slide transition; a null fragment makes
     * this a no-op.
     */
    public final void showFragment(RouterFragment fragment, Bundle args) {
        BookmarksFragment.Companion companion = BookmarksFragment.Companion;
        BookmarksFragment fragBookmark = new BookmarksFragment();
        fragBookmark.setArguments(args);
        if (fragment != null) {
            fragment.addFragment(fragBookmark, null, transaction -> {
                FragmentTransaction it = (FragmentTransaction) transaction;
                Intrinsics.checkNotNullParameter(it, "$this$add");
                CatalogUtils.applySlideTransition(it);
                return Unit.INSTANCE;
            });
        }
    }
}
