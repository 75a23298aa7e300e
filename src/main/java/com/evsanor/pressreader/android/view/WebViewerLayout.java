package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.reader.newspaper.IssueInfo;
import pages.PageType;

/**
 * A vertical layout around a web view that shows web content for an app page (above the page,
 * e.g. in an app bar). Subclasses load the content of a page into {@link #webView}; views added at
 * index 0 come before the web view.
 */
public abstract class WebViewerLayout extends LinearLayout {

    public final WebView webView;

    public WebViewerLayout(Context context) {
        this(context, null, 0);
    }

    public WebViewerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public WebView getWebView() {
        return webView;
    }

    /** Loads the web content of the page (of the issue and page number where it has them). */
    public abstract void loadPageContent(PageType pageName, IssueInfo issueId, int pageNumber);
}
