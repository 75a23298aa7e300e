package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.account3.OnboardingFragment;
import app.account3.SignInTest;
import app.component2.AppContainer;
import app.dialogs.CollectionEditDialog;
import com.evsanor.pressreader.android.core.Service;
import registration.RegistrationFragment;
import app.dialogs.CollectionEditDialogTest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.pacificmagazines.newidea.R;
import java.util.Set;
import org.robolectric.shadows.ShadowDialog;
import apihost.ApiHost;
import app.api.ApiRequest;
import app.auth2.NotificationHelper;
import androidx.fragment.app.Fragment;
import articles.Article;
import bookmarks.BookmarksFragment;
import hub.HubFragment;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import java.util.List;
import java.util.function.Predicate;
import article.ArticleFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import main.SplashState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/**
 * Each kind of link the app routes, handed to the running app, opens its own screen (an unknown one
 * changes nothing); a notification's link starts Main on its article; the link the web sign-in returns with
 * (a token) is taken as the sign-in result.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private TestServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new TestServer();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void eachKindOfLinkOpensItsOwnScreen() throws Exception {
        {
            ActivityController<Main> controller = standIn.startMain().controller; // registered, with its REST base
            RouterFragment router = controller.get().getRouter();

            open(controller, "https://links.example/catalog/", f -> f instanceof HubFragment);
            for (String id : new String[]{"700004", "700001"}) {
                open(controller, "https://links.example/s?article_id=" + id, f -> id.equals(shownArticle(f)));
            }
            for (String id : new String[]{"700002", "700003"}) {
                open(controller, "https://links.example/a/b/1/" + id, f -> id.equals(shownArticle(f)));
            }
            open(controller, "https://links.example/us/the-daily-example", f -> "n001".equals(argument(f, "CID")));
            open(controller, "https://links-alternate.example/fr/le-journal-exemple", f -> "n002".equals(argument(f, "CID")));
            open(controller, "https://links.example/@reader1/c1", f -> "c1".equals(collection(f)));
            open(controller, "https://links.example/@editors/saved", f -> "saved".equals(collection(f)));
            open(controller, "https://links.example/catalog/fr", f -> f instanceof HubFragment);
            // the premium screen's second link (TrialEligibilityPresenterTest opens premiumtrial-try)
            open(controller, "https://links.example/premiumtrial-details", f -> f instanceof premium.PremiumFragment);

            // an unknown link leaves the screens as they are
            int count = router.getCount();
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/no-such-page")));
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertEquals(count, router.getCount());
        }
    }

    @Test
    public void aNotificationLinkStartsMainOnItsArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Notification notification = new NotificationHelper().buildNotification(context,
                Uri.parse("https://links.example/s?article_id=700002"), null, "News", "Local bakery expands",
                "com.evsanor.pressreader.android.channel").build();
        // the system starts Main with the notification's intent (Main is not running)
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class, tapped).setup()) {
            RouterFragment router = controller.get().getRouter();
            assertTrue(TestServer.await(() -> "700002".equals(shownArticle(router.getTopFragment()))));
        }
    }

    /**
     * A linked article and the feed it opens over carry the service that fetched it, so a paid reader's share
     * icon and the more menu's Share give its title and direct link, its comments take a new one and the bookmark
     * tool saves it, none asking to sign in.
     */
    @Test
    public void aLinkedArticlesToolsTalkToItsService() throws Exception {
        standIn.registerDevice().pay("reader1", null);
        standIn.signIn("reader1", "reader1-pass");
        ActivityController<Main> controller = standIn.startMain().controller;
        for (String[] article : new String[][]{{"700004", "Winter walks"}, {"700002", "Local bakery expands"}}) {
            open(controller, "https://links.example/s?article_id=" + article[0], f -> article[0].equals(shownArticle(f)));
            shadowOf(controller.get()).clearNextStartedActivities();
            ArticleFragment shown = (ArticleFragment) controller.get().getRouter().getTopFragment();
            shown.requireView().findViewById(R.id.tools_share_icon).performClick();
            assertShared(controller, article);
            shown.requireView().findViewById(R.id.tools_more_icon).performClick();
            ShadowLooper.idleMainLooper();
            TestServer.menuEntry(shown.getString(R.string.btn_share)).performClick();
            assertShared(controller, article);

            shown.requireView().findViewById(R.id.tools_comment_icon).performClick();
            ShadowLooper.idleMainLooper();
            CommentsThreadView thread = (CommentsThreadView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(TestServer.await(() -> thread.commentsThread != null));
            thread.findViewById(R.id.add_comment).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("asked to sign in", thread.isAddCommentShowing());
            assertFalse("an empty comment can be posted", thread.postButton.isEnabled());
            thread.addCommentView.commentInput.setText("Seen it");
            ShadowLooper.idleMainLooper();
            thread.postButton.performClick();
            assertTrue(TestServer.await(() -> thread.commentsThread.comments.size() == 1
                    && shown.getViewModel().getCurrentArticle().commentsCount == 1));
            // The page counts it at once, and stays on the article
            assertTrue(TestServer.await(() -> "1 comment".equals(TestServer.commentLine(shown))));
            assertEquals(article[0], shownArticle(shown));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

            shown.requireView().findViewById(R.id.tools_bookmark_icon).performClick();
            assertTrue("asked to sign in", ShadowDialog.getLatestDialog() instanceof CollectionEditDialog);
            CollectionEditDialog dialog = (CollectionEditDialog) ShadowDialog.getLatestDialog();
            assertTrue(TestServer.await(() -> dialog.collectionsModel != null));
            if (dialog.collectionsModel.collections.isEmpty()) { // 700004 is in Read later already
                CollectionEditDialogTest.tap(dialog, 1);
            }
            dialog.doneButton.performClick();
            assertTrue(TestServer.await(() -> !dialog.isShowing()));
            assertEquals(Set.of("c1"), shown.getViewModel().getCurrentArticle().collectionIds);
        }
    }

    /**
     * The device reader's more menu Share asks to sign in and waits for it, on an article from top news and on one
     * from a link. An unpaid account's sign-in ends, the shares ask again and give nothing; a paid one's shares each.
     */
    @Test
    public void aShareWaitingForSignInAsksAgainAfterAnUnpaidOne() throws Exception {
        ActivityController<Main> controller = standIn.startMain().controller;
        String[][] articles = {{"700001", "Council approves new bridge"}, {"700002", "Local bakery expands"}};
        shareFromMenu(controller, standIn.openArticleMenu(articles[0][1]));
        shareFromMenu(controller, openLinkedArticleMenu(controller, articles[1][0]));
        shadowOf(controller.get()).clearNextStartedActivities();

        OnboardingFragment form = SignInTest.openSignIn(standIn);
        SignInTest.submit(form, "reader1", "reader1-pass");
        assertTrue("the sign-in ended, the share asked again", TestServer.await(() -> {
            SignInTest.confirmStorageIfAsked();
            Service main = AppContainer.getInstance().serviceManager.getService("main");
            return main != null && "reader1".equals(main.userName) && !form.isAdded()
                    && controller.get().getRouter().getTopFragment() instanceof RegistrationFragment;
        }));
        assertNull("shared unpaid", shadowOf(controller.get()).peekNextStartedActivity());

        standIn.pay("reader2", null);
        RegistrationFragment again = (RegistrationFragment) controller.get().getRouter().getTopFragment();
        OnboardingFragment next = (OnboardingFragment) again.getChildFragmentManager().findFragmentById(R.id.registration_form);
        next.requireView().findViewById(R.id.onboarding_start_sign_in).performClick();
        SignInTest.submit(next, "reader2", "reader2-pass");
        List<String> shared = new java.util.ArrayList<>(); // in either order
        assertTrue(TestServer.await(() -> {
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            if (started != null) {
                shared.add(((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            }
            return shared.size() == 2;
        }));
        for (String[] article : articles) {
            assertTrue(shared.toString(), shared.stream().anyMatch(text -> text.startsWith(article[1] + "\n\nhttps://links.example/a/" + article[0])));
        }
    }

    /**
     * The sign-in form the device reader's more menu Share opens, on an article from top news and on one from a
     * link: a wrong password keeps it with its message; a paid sign-in closes it, back to the article, which is shared.
     */
    @Test
    public void aSignInAskedByShareClosesBackToTheSharedArticle() throws Exception {
        ActivityController<Main> controller = standIn.startMain().controller;
        standIn.pay("reader2", null);
        String[][] articles = {{"700001", "Council approves new bridge"}, {"700002", "Local bakery expands"}};
        for (String[] article : articles) {
            ArticleFragment shown = article == articles[0] ? standIn.openArticleMenu(article[1]) : openLinkedArticleMenu(controller, article[0]);
            TestServer.menuEntry(shown.getString(R.string.btn_share)).performClick();
            ShadowLooper.idleMainLooper();
            RegistrationFragment screen = (RegistrationFragment) controller.get().getRouter().getTopFragment();
            OnboardingFragment form = (OnboardingFragment) screen.getChildFragmentManager().findFragmentById(R.id.registration_form);
            form.requireView().findViewById(R.id.onboarding_start_sign_in).performClick();
            SignInTest.submit(form, "reader2", "wrong-pass");
            assertTrue("refused", TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(shown.getString(R.string.error_user_authorization), message.getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(screen, controller.get().getRouter().getTopFragment());

            SignInTest.submit(form, "reader2", "reader2-pass");
            assertTrue("the form closed on the article", TestServer.await(() -> {
                SignInTest.confirmStorageIfAsked();
                return !screen.isAdded() && article[0].equals(shownArticle(controller.get().getRouter().getTopFragment()));
            }));
            assertShared(controller, article);
            app.account2.SignOutTest.signOut(standIn);
        }
    }

    /** Hands Main the link of this article and opens the article's more menu. */
    private static ArticleFragment openLinkedArticleMenu(ActivityController<Main> controller, String id) throws Exception {
        open(controller, "https://links.example/s?article_id=" + id, f -> id.equals(shownArticle(f)));
        ArticleFragment shown = (ArticleFragment) controller.get().getRouter().getTopFragment();
        shown.requireView().findViewById(R.id.tools_more_icon).performClick();
        ShadowLooper.idleMainLooper();
        return shown;
    }

    /** Taps the open article menu's Share: the sign-in form opens; the reader goes back. */
    private static void shareFromMenu(ActivityController<Main> controller, ArticleFragment shown) {
        TestServer.menuEntry(shown.getString(R.string.btn_share)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("asked to sign in", controller.get().getRouter().getTopFragment() instanceof RegistrationFragment);
        controller.get().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private static void assertShared(ActivityController<Main> controller, String[] article) throws Exception {
        assertTrue(TestServer.await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null));
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(article[1] + "\n\nhttps://links.example/a/" + article[0]));
    }

    private static void open(ActivityController<Main> controller, String link, Predicate<Fragment> screen) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // the system hands the app's web links to Main
        assertEquals(Main.class.getName(), controller.get().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        controller.newIntent(view);
        RouterFragment router = controller.get().getRouter();
        assertTrue(link, TestServer.await(() -> screen.test(router.getTopFragment())));
    }

    /** The article on the article screen's current page. */
    private static String shownArticle(Fragment fragment) {
        if (!(fragment instanceof ArticleFragment) || fragment.getView() == null) {
            return null;
        }
        ArticleFragment article = (ArticleFragment) fragment;
        List<Article> pages = article.getViewModel().getLoadedArticles();
        int page = article.contentBinding().viewPager.getCurrentItem();
        return page < pages.size() ? pages.get(page).getArticleId() : article.getViewModel().getCurrentArticle().getArticleId();
    }

    private static String argument(Fragment fragment, String key) {
        return fragment instanceof BookmarksFragment ? fragment.requireArguments().getString(key) : null;
    }

    private static String collection(Fragment fragment) {
        return fragment instanceof BookmarksFragment
                ? ((Collection) fragment.requireArguments().getSerializable("COLLECTION")).id : null;
    }

    @Test
    public void signInReturnLinkEndsTheSplash() throws Exception {
        // not registered (no server): the splash waits for the user
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            ShadowLooper.idleMainLooper();
            assertEquals(SplashState.Loading, main.viewModel.getSplashScreen().getValue());

            // the web sign-in comes back to the app with its token
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/signin?token=t-1")));
            ShadowLooper.idleMainLooper();
            assertEquals(SplashState.Closed, main.viewModel.getSplashScreen().getValue());
            assertEquals(0, main.getDialogRouter().getCount());
        }
    }
}
