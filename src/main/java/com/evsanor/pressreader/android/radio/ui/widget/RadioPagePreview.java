package com.evsanor.pressreader.android.radio.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.download.Edition;
import pdf.PdfController;
import radiodata.ArticleItem;

/**
 * The preview behind the radio controls: which article is being read, with the page it is on when
 * the edition has pages (PDF).
 */
public class RadioPagePreview extends FrameLayout {
    protected final TextView titleView;
    protected PdfController pdfController;
    /** The edition being read; null for content without an edition. */
    public Edition edition;
    /** The page shown, 0-based; -1 while none is. */
    public int page = -1;
    protected ArticleItem article;
    /** The sections and articles of the issue being read. */
    protected content.IssueContent issue;

    public RadioPagePreview(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPdfController(PdfController pdfController) {
        this.pdfController = pdfController;
    }

    public Edition getEdition() {
        return edition;
    }

    public void setEdition(Edition edition) {
        this.edition = edition;
    }

    public content.IssueContent getIssue() {
        return issue;
    }

    /** The issue being read (its sections); an empty one while none is known. */
    public void setIssue(content.IssueContent issue) {
        this.issue = issue;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** Shows the article being read: its title, and its page when there are pages. */
    public void showArticle(ArticleItem item) {
        this.article = item;
        String title = item.article != null && item.article.title != null ? item.article.title.text : null;
        titleView.setText(title != null ? title : "");
        if (pdfController != null && item.article != null) {
            this.page = item.index;
        }
    }
}
