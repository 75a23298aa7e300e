package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import app.autotranslate.TranslatedPopup;
import app.publications.hub.SearchResultsFragment;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView;
import com.evsanor.pressreader.android.publications.view.SearchResultsListView;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;
import com.google.android.material.tabs.TabLayout;
import com.pacificmagazines.newidea.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import support.TestServer;

/**
 * The search screen that top news opens (SearchResultsFragment): the articles found for typed words, which open,
 * and the catalog's titles found; the suggestions it shows before anything is typed; the interests (topics)
 * found, which open their section; a found article's translation, and auto translation switched on from it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedSearchTest {
    private TestServer device;

    @Before
    public void start() throws Exception {
        device = new TestServer().startMain();
    }

    @After
    public void stop() {
        device.stop();
    }

    /** Types the words into top news' search field and searches. */
    private SearchResultsFragment searchFromHome(String words) throws Exception {
        homefeed.HomeFeedFragment feed = homefeed.HomeFeedFragmentTest.homeFeed(device.router());
        assertTrue("the field takes typing", feed.getSearchView().textView.isFocusableInTouchMode());
        feed.getSearchView().textView.setText(words);
        feed.getSearchView().textView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof SearchResultsFragment));
        return (SearchResultsFragment) device.router().getTopFragment();
    }

    /** Types the words into the search screen's own field and searches. */
    private static void searchOnScreen(SearchResultsFragment screen, String words) {
        android.widget.EditText field = screen.requireView().<com.evsanor.pressreader.android.view.SearchView>findViewById(R.id.search_results_search_view).getSearchEditText();
        field.setText(words);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** Chooses the tab of the search screen and returns its page of that type, once the page shows what is asked. */
    private static <T extends SearchResultsListView> T page(SearchResultsFragment screen, int tab, Class<T> type, Predicate<T> shows) throws Exception {
        TabLayout tabs = screen.requireView().findViewById(R.id.search_results_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (screen.getString(tab).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) screen.requireView().findViewById(R.id.search_results_pager)).getChildAt(0);
        List<T> page = new ArrayList<>();
        assertTrue("the page shows it", TestServer.await(() -> {
            page.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (type.isInstance(pages.getChildAt(i)) && shows.test(type.cast(pages.getChildAt(i)))) {
                    page.add(type.cast(pages.getChildAt(i)));
                }
            }
            return !page.isEmpty();
        }));
        return page.get(0);
    }

    /** The rows of the page of that type, once it shows some. */
    private static RecyclerView shownRows(SearchResultsFragment screen, int tab, Class<? extends SearchResultsListView> type) throws Exception {
        return page(screen, tab, type, shown -> shown.itemsRecycler.getAdapter().getItemCount() > 0).itemsRecycler;
    }

    /** Binds the first row as the list does, and returns it (a text line). */
    @SuppressWarnings("unchecked")
    private static TextView firstRow(RecyclerView rows) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return (TextView) holder.itemView;
    }

    /** Back to top news from the screen opened from the search screen. */
    private void backHome() {
        device.controller.get().onBackPressed();
        device.controller.get().onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Words typed into top news' search field list the articles that hold them on the Stories tab; a tap opens one (two searches); words no article holds are said to have failed. */
    @Test
    public void homeSearchFieldFindsAndOpensTheMatchingArticles() throws Exception {
        for (String[] search : new String[][]{{"bridge", "Council approves new bridge", "700001"}, {"walks", "Winter walks", "700004"}}) {
            TextView row = firstRow(shownRows(searchFromHome(search[0]), R.string.search_results_tab_articles, SearchResultsArticlesView.class));
            assertEquals(search[1], row.getText().toString());
            row.performClick();
            assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof article.ArticleFragment));
            assertEquals(search[2], ((article.ArticleFragment) device.router().getTopFragment()).getViewModel().getArticle().getId());
            assertEquals(ralraro.ViewMode.TextView, ((article.ArticleFragment) device.router().getTopFragment()).getMode());
            backHome();
        }
        String failed = device.controller.get().getString(R.string.error_searching, "zzzz");
        page(searchFromHome("zzzz"), R.string.search_results_tab_articles, SearchResultsArticlesView.class, shown -> {
            ArrayList<android.view.View> message = new ArrayList<>();
            shown.statusView.findViewsWithText(message, failed, android.view.View.FIND_VIEWS_WITH_TEXT);
            return shown.statusView.getVisibility() == android.view.View.VISIBLE && !message.isEmpty();
        });
    }

    /** The found article's page once it opened from the first row of the Stories tab, with its body shown starting so. */
    private View openFound(String words, String body) throws Exception {
        firstRow(shownRows(searchFromHome(words), R.string.search_results_tab_articles, SearchResultsArticlesView.class)).performClick();
        assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof article.ArticleFragment));
        article.ArticleFragment fragment = (article.ArticleFragment) device.router().getTopFragment();
        View page = fragment.contentBinding().viewPager.findViewWithTag(fragment.getViewState().getCurrentArticle().key);
        TextView shown = page.findViewById(R.id.article_details_body);
        assertTrue("no body " + body, TestServer.await(() -> shown.getText().toString().startsWith(body)));
        return page;
    }

    /**
     * A found article opens as text with its body; translated (its menu's Translate), its badge offers auto
     * translation, and once that is switched on the next article found in that language opens translated.
     */
    @Test
    public void foundArticleTranslatesAndSwitchesAutoTranslationOn() throws Exception {
        device.pay("reader1", null);
        device.signIn("reader1", "reader1-pass");
        View page = openFound("bridge", "The city council voted");
        article.ArticleFragment fragment = (article.ArticleFragment) device.router().getTopFragment();
        fragment.requireView().findViewById(R.id.tools_more_icon).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TestServer.menuEntry(fragment.getString(R.string.translate)).performClick();
        assertTrue("no language list", TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0); // Français
        TextView body = page.findViewById(R.id.article_details_body);
        assertTrue("not translated", TestServer.await(() -> body.getText().toString().startsWith("Le conseil municipal")));

        page.findViewById(R.id.article_details_translation_badge).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TranslatedPopup popup = (TranslatedPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, popup.autoTranslateContainer.getVisibility());
        popup.autoTranslateSwitch.setChecked(true);
        popup.dismiss();
        backHome();
        openFound("bakery", "Une boulangerie familiale");
    }

    /** A title's name typed into top news' search field lists the catalog's titles that hold it on the Publications tab; a tap opens the title's page (two titles); a name no title holds lists none. */
    @Test
    public void homeSearchFieldListsAndOpensTheMatchingPublications() throws Exception {
        TestServer.awaitCatalog(app.component2.AppContainer.getInstance().serviceManager.getCurrentService());
        SearchResultsFragment screen = searchFromHome("exemple");
        for (String[] search : new String[][]{{"exemple", "Le Journal Exemple"}, {"sample", "Sample Monthly"}}) {
            // the next words are typed into the search screen's own field
            searchOnScreen(screen, search[0]);
            TextView row = firstRow(page(screen, R.string.search_results_tab_publications, SearchResultsPublicationsView.class,
                    shown -> shown.itemsRecycler.getAdapter().getItemCount() == 1 && search[1].contentEquals(firstRow(shown.itemsRecycler).getText())).itemsRecycler);
            row.performClick();
            assertTrue("the title's page shows its name", TestServer.await(() -> device.router().getTopFragment() instanceof app.publications.hub.PublicationsHubFragment
                    && search[1].contentEquals(((TextView) device.router().getTopFragment().requireView().findViewById(R.id.publication_hub_title)).getText())));
            device.controller.get().onBackPressed();
        }
        // a name no title holds leaves no row
        searchOnScreen(screen, "zzzz");
        page(screen, R.string.search_results_tab_publications, SearchResultsPublicationsView.class,
                shown -> shown.itemsRecycler.getAdapter().getItemCount() == 0 && shown.statusView.getVisibility() != android.view.View.VISIBLE);
    }

    /** The search screen that top news' search icon opens suggests the service's recommendations before anything is typed. */
    @Test
    public void searchIconShowsTheServicesRecommendations() throws Exception {
        homefeed.HomeFeedFragmentTest.homeFeed(device.router()).requireView().findViewById(R.id.search).performClick();
        assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof SearchResultsFragment));
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) device.router().getTopFragment()
                .requireView().findViewById(R.id.search_results_suggestions)).getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        assertTrue(TestServer.await(() -> rows.getChildCount() == 3));
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("The Daily Example", "Le Journal Exemple", "Sample Monthly"), texts);
    }

    /** The search screen opened from top news' field lists the topics (interests) whose name holds the text; a tap opens its section. */
    @Test
    public void interestsSearchOpensTheTopicsSection() throws Exception {
        for (String[] search : new String[][]{{"spo", "Sport", "Victoire a domicile"}, {"trav", "Travel", "Winter walks"}}) {
            TextView row = firstRow(shownRows(searchFromHome(search[0]), R.string.search_results_tab_interests, SearchResultsInterestsView.class));
            assertEquals(search[1], row.getText().toString());
            row.performClick();
            assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof reading.SectionArticlesFragment
                    && ((ListView) device.router().getTopFragment().requireView()).getCount() == 1));
            assertEquals(search[2], String.valueOf(((ListView) device.router().getTopFragment().requireView()).getItemAtPosition(0)));
            backHome();
        }
    }
}
