package com.evsanor.pressreader.android.radio.ui.widget;

import android.content.Context;

import radiodata.ArticleItem;

/**
 * The preview of a radio opened from the home feed, which plays articles of many editions: it
 * shows the article alone, never a page.
 */
public class HomeFeedRadioPagePreview extends RadioPagePreview {

    public HomeFeedRadioPagePreview(Context context) {
        super(context);
    }

    @Override
    public void showArticle(ArticleItem item) {
        super.showArticle(item);
        this.page = -1;
    }
}
