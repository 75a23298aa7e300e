package com.evsanor.pressreader.android.reading.nativeflow;

import java.util.Locale;

import app.autotranslate.TranslatedPopup;
import translation.TranslationManager;

/**
 * Answers the translation popup of an article details view: translate shows the article in the
 * device language; dismissing puts the badge back to the article's translation state.
 */
public final class ArticleDetailsListener implements TranslatedPopup.TranslatedPopupListener {
    public final ArticleDetailsView view;

    public ArticleDetailsListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onTranslateClicked() {
        if (view.article == null) {
            return;
        }
        view.applyTranslation(new TranslationManager.Translation(view.article.getArticleId(),
                view.article.language, Locale.getDefault().getLanguage()));
    }

    @Override
    public void onPopupDismissed() {
        if (view.flowState.state != null) {
            view.translationBadge.updateState(view.flowState.state);
        }
    }
}
