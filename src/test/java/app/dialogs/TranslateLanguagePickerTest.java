package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.autotranslate.TranslatedPopup;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import support.TestServer;

/**
 * "Translate" in the menu of an article of Main's feed offers the server's languages; the article's body is shown in the one
 * picked; a language the server has no text in is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateLanguagePickerTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "Translate" in the menu of the feed's first article, the language at position picked; the article's page. */
    private View translate(int position) throws Exception {
        ArticleFragment fragment = server.openArticleMenu("Council approves new bridge");
        TestServer.menuEntry(fragment.getString(R.string.translate)).performClick();
        assertTrue("no language list", TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the article is in English: the languages English is translated into
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(position);
        ShadowLooper.idleMainLooper();
        return fragment.contentBinding().viewPager.findViewWithTag(fragment.getViewState().getCurrentArticle().key);
    }

    @Test
    public void translateOffersTheArticlesTargetLanguages() throws Exception {
        View page = translate(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_translated_into).getVisibility());
        // the body is the server's French text of the article
        android.widget.TextView body = page.findViewById(R.id.article_details_body);
        assertTrue("no translated body", TestServer.await(() -> body.getText().toString().startsWith("Le conseil municipal a voté")));
        // the translation badge tells into which language (the auto-translate popup)
        page.findViewById(R.id.article_details_translation_badge).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Français", ((TranslatedPopup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow()).translatedIntoLanguageTextView.getText().toString());
    }

    @Test
    public void languageWithoutTranslationIsRefused() throws Exception {
        // Deutsch: the server has no German text of the article
        View page = translate(1);
        assertTrue("no refusal", TestServer.await(() -> RuntimeEnvironment.getApplication().getString(R.string.language_not_supported)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(View.GONE, page.findViewById(R.id.tv_translated_into).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.article_details_translation_badge).getVisibility());
        assertTrue(((android.widget.TextView) page.findViewById(R.id.article_details_body)).getText().toString()
                .startsWith("The city council voted"));
    }
}
