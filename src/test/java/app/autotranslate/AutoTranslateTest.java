package app.autotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsTracker2;
import app.auth2.ArticleInfo;
import app.component2.AppContainer;
import app.settings.AppConfig;
import app.settings.UserSettings;
import com.pacificmagazines.newidea.R;
import com.evsanor.pressreader.android.core.Service;
import flow.FlowTitles;
import services.ServiceHolder;
import server.ContentServer;
import apihost.ApiHost;
import app.api.ApiRequest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The translated popup's auto-translate switch saves the language pair; the pair limit and the
 * access rule (sponsorship, sign-in or subscription) decide when auto translation is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoTranslateTest {
    private static final FlowTitles.FlowTitle ENGLISH = new FlowTitles.FlowTitle("en", "English", new String[]{"fr"});
    private static final FlowTitles.FlowTitle FRENCH = new FlowTitles.FlowTitle("fr", "French", new String[]{"en"});
    private AppConfig.FeatureFlags flags;
    private boolean enabled;
    private int types;
    private int limit;
    private UserSettings settings;
    private AutoTranslationRepository repository;

    @Before
    public void enableTranslation() {
        AppContainer container = AppContainer.getInstance();
        flags = container.appConfig.featureFlags;
        enabled = flags.translationEnabled;
        types = flags.autoTranslationTypes;
        limit = flags.maxAutoTranslationPairs;
        flags.translationEnabled = true;
        flags.autoTranslationTypes = 3;
        flags.maxAutoTranslationPairs = 2;
        repository = container.getAutoTranslationRepository();
        settings = repository.userSettings;
        settings.preferences.edit().remove("auto_translation_pairs").commit();
        repository.typeEnabled.put(ContentType.ARTICLE_DETAILS, true);
    }

    @After
    public void restore() {
        flags.translationEnabled = enabled;
        flags.autoTranslationTypes = types;
        flags.maxAutoTranslationPairs = limit;
        settings.preferences.edit().remove("auto_translation_pairs").commit();
        repository.typeEnabled.put(ContentType.ARTICLE_DETAILS, false);
        repository.typeEnabled.put(ContentType.TEXT_VIEW, false);
    }

    private TranslatedPopup popup(FlowTitles.FlowTitle source) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TranslatedPopup popup = new TranslatedPopup(activity);
        popup.bind(source, FRENCH, ContentType.ARTICLE_DETAILS, AnalyticsTracker2.FlowType.DOWNLOADED_ARTICLE, true,
                new TranslatedPopup.TranslatedPopupListener() {
                    @Override
                    public void onTranslateClicked() {
                    }

                    @Override
                    public void onPopupDismissed() {
                    }
                });
        return popup;
    }

    @Test
    public void switchingAutoTranslateOnSavesThePair() {
        TranslatedPopup popup = popup(ENGLISH);
        assertEquals(View.VISIBLE, popup.autoTranslateContainer.getVisibility());
        assertFalse(popup.autoTranslateSwitch.isChecked());

        popup.autoTranslateSwitch.setChecked(true);

        assertEquals(Collections.singleton(new LanguagePair("en", "fr")), settings.getAutoTranslationPairs());
        assertEquals(FRENCH.name2ISO, repository.getAutoTranslationPair("en", ContentType.ARTICLE_DETAILS).name2ISO);
    }

    @Test
    public void atThePairLimitTheReaderIsAskedWhichPairToReplace() {
        settings.preferences.edit().putStringSet("auto_translation_pairs",
                new java.util.HashSet<>(java.util.Arrays.asList("de-en", "es-en"))).commit();
        TranslatedPopup popup = popup(ENGLISH);

        popup.autoTranslateSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the limit dialog is shown", dialog != null && dialog.isShowing());
        assertFalse(popup.autoTranslateSwitch.isChecked());
        assertEquals(2, settings.getAutoTranslationPairs().size());
        assertFalse(settings.getAutoTranslationPairs().contains(new LanguagePair("en", "fr")));
    }

    /**
     * From Main: once an article is shown, auto translation follows the reader's access, so a paid signed-in reader's
     * text view (the article menu's Text view) offers its translation tool, which offers the languages its issue's language is translated into.
     */
    @Test
    public void paidReadersTextViewOffersTranslation() throws Exception {
        support.TestServer server = new support.TestServer().withoutAccounts().startMain();
        try {
            View translate = textView(server).requireView().findViewById(R.id.tools_translate);
            assertEquals(View.VISIBLE, translate.getVisibility());
            // once the issue's articles are in, the tool offers the languages English (the issue's) is translated into
            translate.performClick();
            assertTrue("no language list", support.TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(3, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    /** From Main: the text view's translation tool lists the issue's articles in the language picked, and "show original" as printed. */
    @Test
    public void textViewShowsTheIssueInThePickedLanguage() throws Exception {
        support.TestServer server = new support.TestServer().withoutAccounts().startMain();
        try {
            ralraro.RalraRoTextViewFragment fragment = textView(server);
            pick(fragment, 0); // Français
            assertTrue("no French title", support.TestServer.await(() -> "Le conseil approuve le nouveau pont".equals(firstTitle(fragment))));
            pick(fragment, 0); // English (show original)
            assertTrue("no English title", support.TestServer.await(() -> "Council approves new bridge".equals(firstTitle(fragment))));
        } finally {
            server.stop();
        }
    }

    /** From Main: a language the server has no text of the issue's articles in is refused, as the article view refuses it. */
    @Test
    public void textViewRefusesALanguageWithoutTranslation() throws Exception {
        support.TestServer server = new support.TestServer().withoutAccounts().startMain();
        try {
            ralraro.RalraRoTextViewFragment fragment = textView(server);
            pick(fragment, 1); // Deutsch
            assertTrue("no refusal", support.TestServer.await(() -> fragment.getString(R.string.language_not_supported)
                    .equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
            assertTrue(support.TestServer.await(() -> "Council approves new bridge".equals(firstTitle(fragment))));
        } finally {
            server.stop();
        }
    }

    /** A paid signed-in reader's text view of the issue of "Council approves new bridge", once its three articles are in. */
    private ralraro.RalraRoTextViewFragment textView(support.TestServer server) throws Exception {
        server.pay("reader2", null);
        server.signIn("reader2", "reader2-pass");
        support.TestServer.libraryIssue("n001", "The Daily Example", 3001L, 1797379200000L);
        article.ArticleFragment article = server.openArticleMenu("Council approves new bridge");
        assertTrue("auto translation is on", support.TestServer.await(() -> Boolean.TRUE.equals(repository.typeEnabled.get(ContentType.TEXT_VIEW))));
        support.TestServer.menuEntry(article.getString(R.string.text_view)).performClick();
        assertTrue(support.TestServer.await(() -> server.router().getTopFragment() instanceof ralraro.RalraRoTextViewFragment));
        ralraro.RalraRoTextViewFragment fragment = (ralraro.RalraRoTextViewFragment) server.router().getTopFragment();
        androidx.recyclerview.widget.RecyclerView list = fragment.requireView().findViewById(R.id.list);
        assertTrue(support.TestServer.await(() -> list.getAdapter().getItemCount() == 3));
        return fragment;
    }

    /** The translation tool's language at position picked. */
    private static void pick(ralraro.RalraRoTextViewFragment fragment, int position) throws Exception {
        fragment.requireView().findViewById(R.id.tools_translate).performClick();
        assertTrue("no language list", support.TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        org.robolectric.Shadows.shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(position);
    }

    /** The title the text view's first row shows, or null while it shows none (or the loading row). */
    private static String firstTitle(ralraro.RalraRoTextViewFragment fragment) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = fragment.requireView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.list)
                .findViewHolderForAdapterPosition(0);
        android.widget.TextView title = row == null ? null : row.itemView.findViewById(R.id.preview_title);
        return title == null ? null : String.valueOf(title.getText());
    }

    @Test
    public void autoTranslationNeedsSponsorshipSignInOrSubscription() throws Exception {
        AppContainer container = AppContainer.getInstance();
        // the device registers with the stand-in, unsigned (no sign-in, no sponsorship)
        ContentServer server = new ContentServer();
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + server.start(0));
        ApiRequest.servers.put("Productive", "services");
        container.serviceManager.setCurrentService(container.getAuthorizationManager().load());
        Service service = ServiceHolder.getCurrentService();
        ArticleInfo before = service.subscriptionStatus;
        try {
            TranslationStateController controller = new TranslationStateController(container.getServiceReachabilityManager(),
                    container.getHotspotManager(), container.appConfig, repository);
            ArticleInfo unpaid = new ArticleInfo();
            unpaid.available = false;
            service.subscriptionStatus = unpaid;
            controller.updateAutoTranslateState();
            assertFalse(controller.connectivityState.getValue());
            assertEquals(false, repository.typeEnabled.get(ContentType.ARTICLE_DETAILS));
            assertEquals(false, repository.typeEnabled.get(ContentType.TEXT_VIEW));

            ArticleInfo subscribed = new ArticleInfo();
            subscribed.available = true;
            service.subscriptionStatus = subscribed;
            controller.updateAutoTranslateState();
            assertTrue(controller.connectivityState.getValue());
            assertEquals(true, repository.typeEnabled.get(ContentType.ARTICLE_DETAILS));
            assertEquals(true, repository.typeEnabled.get(ContentType.TEXT_VIEW));

            flags.autoTranslationTypes = 2; // article details only
            controller.updateAutoTranslateState();
            assertEquals(true, repository.typeEnabled.get(ContentType.ARTICLE_DETAILS));
            assertEquals(false, repository.typeEnabled.get(ContentType.TEXT_VIEW));

            flags.translationEnabled = false;
            controller.updateAutoTranslateState();
            assertFalse(controller.connectivityState.getValue());
            assertEquals(false, repository.typeEnabled.get(ContentType.ARTICLE_DETAILS));
            controller.disposables.dispose();
        } finally {
            service.subscriptionStatus = before;
            server.stop();
        }
    }
}
