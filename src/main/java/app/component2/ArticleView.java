/*
 * Declares seventeen void methods, each taking one already-created target object of a UI or data
 * type. The targets include comment views, feed providers, reading-tool data, the article menu
 * popup and the trial eligibility presenter. The interface extends AppComponent, so any
 * implementation must also provide every getter of that component, including those AppComponent2's
 * nested providers call.
 */
package app.component2;

import app.articlemenu.ArticleMenuPopup;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import comments.CommentsPanel;

import app.auth2.VersionTracker;

import app.auth.DeviceAuthorizer;

import app.feed.ArticleDataProvider;
import feed.AudioData;
import feed.BannerData;
import app.feed.CategoryFeedProvider;
import app.feed.SocialProfileFeed;

import navigation.NavigationData;

import readingtools.NotesData;
import readingtools.ReadingToolsData;

import trial.dialogs.TrialEligibilityPresenter;

/**
 * Each method returns nothing, so any effect reaches the caller only through the target passed in;
 * supporting a new target type means adding a method here.
 */
public interface ArticleView extends AppComponent {
    void injectCommentsPanel(CommentsPanel target);

    void injectCategoryFeedProvider(CategoryFeedProvider target);

    void injectReadingToolsData(ReadingToolsData target);

    void injectArticleMenuPopup(ArticleMenuPopup target);

    void injectAddCommentView(AddCommentView target);

    void injectNavigationData(NavigationData target);

    void injectArticleToolsBlock(ArticleToolsBlock target);

    void injectArticleDataProvider(ArticleDataProvider target);

    void injectNotesData(NotesData target);

    void injectDeviceAuthorizer(DeviceAuthorizer target);

    void injectVersionTracker(VersionTracker target);

    void injectArticleDetailsView(ArticleDetailsView target);

    void injectSocialProfileFeed(SocialProfileFeed target);

    void injectBannerData(BannerData target);

    void injectBaseCommentsThreadView(BaseCommentsThreadView target);

    void injectTrialEligibilityPresenter(TrialEligibilityPresenter target);

    void injectAudioData(AudioData target);
}
