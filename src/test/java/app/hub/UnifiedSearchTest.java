package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import app.books.UnsupportedBookDataSource;
import app.catalog2.ArticleSearchViewModel;
import app.component2.AppContainer;
import app.sections.HomeSection;
import app.searchquery.SearchRequest;
import app.search.Suggestion;
import blocks.ArticleCardBlock;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * The search screen's view model (SearchResultsFragment's SearchViewModel2, built with the
 * dependencies AppComponent2 gives it): C7 article search, C9 suggestions, C10 interests.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedSearchTest {
    private TestServer device;
    private SearchViewModel2 viewModel;

    @Before
    public void register() throws Exception {
        device = new TestServer().registerDevice();
        AppContainer container = AppContainer.getInstance();
        viewModel = new SearchViewModel2(new ArticleSearchViewModel(), new UnsupportedBookDataSource(),
                container.appConfig, container.getResourceManager());
    }

    @After
    public void stop() {
        device.stop();
    }

    /** C7: typing words into top news' search field and searching opens the search screen with the articles that hold them. */
    @Test
    public void homeSearchFieldFindsTheMatchingArticles() throws Exception {
        SearchViewModel2 screen = searchFromHome("bridge");
        // the article search runs once its tab is chosen
        android.view.View page = device.router().getTopFragment().requireView();
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(com.pacificmagazines.newidea.R.id.search_results_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (page.getContext().getString(com.pacificmagazines.newidea.R.string.search_results_tab_articles).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        assertTrue(TestServer.await(() -> screen.getRepository().getArticles().getValue() instanceof LoadState.LoadStateSuccess));
        ArticlesSearchResult result = screen.getRepository().getArticles().getValue().getData();
        assertEquals("bridge", result.getQuery());
        assertEquals(1, result.getItems().size());
        assertEquals("700001", ((ArticleCardBlock) result.getItems().get(0)).article.getId());
    }

    /** Types the words into top news' search field, searches, and returns the search screen's view model. */
    private SearchViewModel2 searchFromHome(String words) throws Exception {
        device.startMain();
        homefeed.HomeFeedFragment feed = homefeed.HomeFeedFragmentTest.homeFeed(device.router());
        assertTrue("the field takes typing", feed.getSearchView().textView.isFocusableInTouchMode());
        feed.getSearchView().textView.setText(words);
        feed.getSearchView().textView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof app.publications.hub.SearchResultsFragment));
        return ((app.publications.hub.SearchResultsFragment) device.router().getTopFragment()).viewModel;
    }

    /** C9: the suggestions shown before anything is typed are the service's recommendations. */
    @Test
    public void suggestionsAreTheServicesRecommendations() throws Exception {
        viewModel.loadSuggestions();
        assertTrue(TestServer.await(() -> viewModel.suggestions.getValue() instanceof LoadState.LoadStateSuccess));
        List<String> texts = new ArrayList<>();
        for (Suggestion suggestion : viewModel.suggestions.getValue().getData()) {
            texts.add(suggestion.value);
        }
        assertEquals(List.of("The Daily Example", "Le Journal Exemple", "Sample Monthly"), texts);
    }

    /** C10: the search screen opened from top news' field finds the topics (interests) whose name holds the text. */
    @Test
    public void interestsSearchFindsTheTopic() throws Exception {
        SearchViewModel2 screen = searchFromHome("spo");
        assertTrue(TestServer.await(() -> screen.sectionsResult.getValue() instanceof LoadState.LoadStateSuccess
                && screen.sectionsResult.getValue().getData().size() == 1));
        HomeSection section = screen.sectionsResult.getValue().getData().get(0);
        assertEquals("sport", section.id);
        assertEquals("Sport", section.title);
    }
}
