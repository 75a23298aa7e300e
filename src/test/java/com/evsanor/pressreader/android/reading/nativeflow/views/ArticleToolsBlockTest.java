package com.evsanor.pressreader.android.reading.nativeflow.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import app.dialogs.CopyArticleDialog;
import article.ArticleFragment;
import articles.Article;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import support.TestServer;

/** The tools of an article opened from Main's feed's tools: the article menu (share, copy, font size, ...) and the share guard. */
@RunWith(RobolectricTestRunner.class)
public class ArticleToolsBlockTest {
    private TestServer server;
    private ActivityController<Main> controller;
    private RouterFragment router;
    private ArticleFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().startMain();
        controller = server.controller;
        router = server.router();
        fragment = server.openFeedArticle("Council approves new bridge");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ArticleToolsBlock tools() {
        return fragment.requireView().findViewById(R.id.article_tools_block);
    }

    @Test
    public void moreOpensTheArticleMenuAndCopyOpensTheCopyDialog() {
        tools().findViewById(R.id.tools_more_icon).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListAdapter entries = ((ListView) menu.getContentView()).getAdapter();
        List<String> titles = new ArrayList<>();
        int copy = -1;
        for (int i = 0; i < entries.getCount(); i++) {
            String title = String.valueOf(((menu.MenuItem2) entries.getItem(i)).title);
            titles.add(title);
            if (title.equals(fragment.getString(R.string.menu_copy))) {
                copy = i;
            }
        }
        assertTrue(titles.toString(), titles.contains(fragment.getString(R.string.btn_share)));
        assertTrue(titles.toString(), titles.contains(fragment.getString(R.string.btn_font_size)));
        assertTrue(titles.toString(), copy >= 0);

        entries.getView(copy, null, (ListView) menu.getContentView()).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyArticleDialog);

        tools().findViewById(R.id.tools_font_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialogs.TextOptionsSheet);
    }

    @Test
    public void menusFontSizeResizesTheArticleBody() {
        tools().findViewById(R.id.tools_more_icon).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.menuEntry(fragment.getString(R.string.btn_font_size)).performClick();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ListAdapter entries = ((ListView) sheet.getChildAt(0)).getAdapter();
        android.view.View bar = ((android.view.ViewGroup) entries.getView(1, null, null)).getChildAt(1);
        android.widget.TextView body = fragment.requireView().findViewById(R.id.article_details_body);
        float before = body.getTextSize();
        bar.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(before + " -> " + body.getTextSize(), body.getTextSize() > before);
    }

    /** The listen tool reads the article, its title and body (the speech engine's start is the host's: fired here). */
    @Test
    public void listenReadsTheArticlesTitleAndBody() throws Exception {
        assertTrue(TestServer.await(() -> !fragment.getViewState().getCurrentArticle().bodyLines.isEmpty()));
        tools().findViewById(R.id.tools_listen_icon).performClick();
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        String spoken = shadowOf(tts).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("Council approves new bridge.") && spoken.contains("The city council voted on Tuesday"));
        // once the reading has ended, the next press reads it again
        shadowOf(tts).clearLastSpokenText();
        tools().findViewById(R.id.tools_listen_icon).performClick();
        assertTrue("the second press read nothing", shadowOf(tts).getLastSpokenText() != null);
    }

    @Test
    public void shareGivesASubscriberTheArticlesDirectLink() throws Exception {
        server.stop();
        server = new TestServer().registerDevice();
        server.pay("reader1", null);
        server.signIn("reader1", "reader1-pass");
        fragment = server.startMain().openFeedArticle("Council approves new bridge");
        tools().findViewById(R.id.tools_share_icon).performClick();
        assertTrue(TestServer.await(() -> shadowOf(server.controller.get()).peekNextStartedActivity() != null));
        android.content.Intent send = shadowOf(server.controller.get()).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("Council approves new bridge\n\nhttps://links.example/a/700001/council-approves-new-bridge",
                send.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAsksAnUnsubscribedReaderToSubscribeAndAnOfflineOneToConnect() {
        ArticleToolsBlock tools = tools();
        tools.findViewById(R.id.tools_share_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("no subscription offer shown", router.getTopFragment() instanceof payment.ui.PaymentOptionsFragment);

        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tools.findViewById(R.id.tools_share_icon).performClick();
        assertEquals(controller.get().getString(R.string.error_problem_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
