/*
 * Fills in defaults on an article in place. An empty article language takes the language from the
 * force_tts_language string resource. In forced mode, readers without premium get the article's
 * labels cleared. The language and the premium flag are both read once, at construction.
 */
package app.feed;

import android.content.Context;

import articles.Article;
import app.component2.AppContainer;

import com.pacificmagazines.newidea.R;

import java.util.HashSet;

import pp.Intrinsics;

public final class ArticleDefaultsModifier implements ArticleModifier {
    public final boolean hasPremium;
    public boolean forceTts;

    public final String ttsLanguage;

    @Override
    public final void apply(Article article) {
        Intrinsics.f(article, "article");
        boolean z = true;
        // An empty resource string turns the language fallback off, so articles keep their null or
        // empty language.
        if (ttsLanguage.length() <= 0) {
            z = false;
        }
        if (z) {
            String text = article.language;
            if ((text == null) || (text.length() == 0)) {
                article.language = ttsLanguage;
                article.ttsLanguage = ttsLanguage;
            }
        }
        // forceTts starts false and is set by callers after construction, as the read later
        // factory does.
        if ((forceTts) && (!hasPremium)) {
            HashSet labels = article.labels;
            if (labels != null) {
                labels.clear();
            }
        }
    }

    public ArticleDefaultsModifier(Context context) {
        String string = context.getResources().getString(R.string.force_tts_language);
        Intrinsics.e(string, "context.resources.getStr…tring.force_tts_language)");
        this.ttsLanguage = string;
        hasPremium = AppContainer.getInstance().getAppConfig().readingSettings.hasPremium;
    }

}
