/*
 * Builds the styled text of the copy-article view once its text view has been laid out, and sets
 * it on that view. It runs as a one-shot global layout listener: it unregisters itself, then
 * appends the headline, the subhead, an info block framed by two DividerSpan lines sized to the
 * text view's measured width, and the body lines. It records offsets as it goes so each section
 * gets its own size span. Colour spans go on last, one over the whole text and one over the info
 * block.
 */
package app.dialogs;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;

import java.util.ArrayList;

import articles.Article;
import articles.ArticleContent;
import logging.Log2;
import spans.DividerSpan;

public final class ArticleTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final CopyArticleView view;
    public final Article article;

    @Override
    public final void onGlobalLayout() {
        // Removed first so the work runs once; otherwise each later layout pass would rebuild the
        // text and set it again.
        this.view.text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        CopyArticleView view = this.view;
        Article article = this.article;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Headline: bold, 26sp
        if (article.getHeadline(true) != null && !article.getHeadline(true).isEmpty()) {
            builder.append(article.getHeadline(true).text).append("\n\n");
        }
        // With no headline the builder is still empty, so this bold span and the 26sp span below
        // cover 0..0; with headline "Hi" they cover 0..4, the text "Hi\n\n".
        builder.setSpan(new StyleSpan(1), 0, builder.length(), 33);
        AbsoluteSizeSpan headlineSize = new AbsoluteSizeSpan((int)TypedValue.applyDimension(2, 26.0F, view.getResources().getDisplayMetrics()));
        builder.setSpan(headlineSize, 0, builder.length(), 33);
        // The subhead span starts where the headline block ended, so the headline and subhead size
        // spans never overlap.
        int subheadStart = builder.length();
        if (article.getSubhead() != null && !article.getSubhead().isEmpty()) {
            builder.append(article.getSubhead().text).append("\n\n");
            AbsoluteSizeSpan subheadSize = new AbsoluteSizeSpan((int)TypedValue.applyDimension(2, 22.0F, view.getResources().getDisplayMetrics()));
            builder.setSpan(subheadSize, subheadStart, builder.length(), 33);
        }
        // Source and byline block, framed by two divider lines
        int infoStart = builder.length();
        // A single space carries the divider span; DividerSpan takes the text view's width, which
        // is only known after layout, and that is why this work runs in a layout listener.
        builder.append(" ");
        builder.setSpan(new DividerSpan(view.text.getWidth()), builder.length() - 1, builder.length(), 33);
        ArticleContent content = article.content;
        if (content != null) {
            builder.append(content.getText());
        }

        if (article.getByline() != null && !article.getByline().isEmpty()) {
            builder.append(article.getByline().text);
        }

        builder.append("\n");
        builder.append(" ");
        builder.setSpan(new DividerSpan(view.text.getWidth()), builder.length() - 1, builder.length(), 33);
        builder.append("\n");
        // Taken after the closing divider and its newline, so the info colour and size spans cover
        // both dividers and everything between them.
        int infoEnd = builder.length();
        builder.append("\n");
        builder.append("\n");
        // The body starts after two blank lines, which get no body size span.
        int bodyStart = builder.length();

        try {
            // The raw cast assumes the body lines are Strings; any exception here, including a
            // wrong element type, is logged and the lines appended so far are kept.
            for (String line : (ArrayList<String>) (ArrayList) article.getBodyLines()) {
                // Each body line is indented with two tabs and ended with a newline.
                builder.append("\t\t").append(line).append("\n");
            }
        } catch (Exception e) {
            Log2.error(e);
        }

        AbsoluteSizeSpan bodySize = new AbsoluteSizeSpan((int)TypedValue.applyDimension(2, 18.0F, view.getResources().getDisplayMetrics()));
        builder.setSpan(bodySize, bodyStart, builder.length(), 33);
        ForegroundColorSpan textColor = new ForegroundColorSpan(-16777216);
        // The whole-text colour is set after every size span; the info block then gets its own
        // colour span over the infoStart..infoEnd range.
        builder.setSpan(textColor, 0, builder.length(), 33);
        ForegroundColorSpan infoColor = new ForegroundColorSpan(-7829368);
        builder.setSpan(infoColor, infoStart, infoEnd, 33);
        AbsoluteSizeSpan infoSize = new AbsoluteSizeSpan((int)TypedValue.applyDimension(2, 12.0F, view.getResources().getDisplayMetrics()));
        builder.setSpan(infoSize, infoStart, infoEnd, 33);
        view.text.setText(builder);
    }

    public ArticleTextLayoutListener(CopyArticleView view, Article article) {
        this.view = view;
        this.article = article;
    }
}
