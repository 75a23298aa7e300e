package com.evsanor.pressreader.android.oem.fragment.kym;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.component2.AppContainer;
import fragments.BaseFragment;

/**
 * Shows a page of partner web content (argument WEB_URL) in a web view, either as a small viewer
 * over the screen or full screen (argument VIEW_MODE). Links the content opens go through
 * the web-content layout's rules (KyMWebViewerLayout.handleUriParams) for the viewer's mode.
 */
public class KymWebViewerFragment extends BaseFragment {

    public static final String ARG_URL = "WEB_URL";
    public static final String ARG_VIEW_MODE = "VIEW_MODE";

    /** How the viewer shows the content; KEEP is the web-content layout inside a screen. */
    public enum ViewMode {
        SMALL,
        FULLSCREEN,
        KEEP
    }

    private WebView webView;
    private KyMWebViewerLayout rules;

    public ViewMode getViewMode() {
        Bundle args = getArguments();
        String mode = args != null ? args.getString(ARG_VIEW_MODE) : null;
        return mode != null ? ViewMode.valueOf(mode) : ViewMode.SMALL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        rules = new KyMWebViewerLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Boolean handled = rules.handleUriParams(getViewMode(), Uri.parse(url), true);
                return handled != null && handled;
            }
        });
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(view -> handleClick(this, view));
        Bundle args = getArguments();
        String url = args != null ? args.getString(ARG_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }

    @Override
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The close button: closes the viewer on its router. */
    public static void onCloseClick(KymWebViewerFragment fragment, View view) {
        RouterFragment router = fragment.getRouterFragment();
        if (router != null) {
            router.closeCurrent();
        }
    }

    /** A tap on the small viewer opens its content full screen in place of it. */
    public static void handleClick(KymWebViewerFragment fragment, View view) {
        if (fragment.getViewMode() != ViewMode.SMALL) {
            return;
        }
        RouterFragment router = fragment.getRouterFragment();
        Bundle args = fragment.getArguments();
        if (router == null || args == null) {
            return;
        }
        Bundle fullScreen = new Bundle(args);
        fullScreen.putString(ARG_VIEW_MODE, ViewMode.FULLSCREEN.name());
        router.closeCurrent();
        AppContainer.getInstance().pageController().openWebViewer(router, fullScreen);
    }
}
