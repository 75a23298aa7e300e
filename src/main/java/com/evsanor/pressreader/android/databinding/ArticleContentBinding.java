package com.evsanor.pressreader.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsanor.pressreader.android.reading.nativeflow.views.AnimatedPagePreview;
import com.pacificmagazines.newidea.R;

/**
 * The views of the article_content layout (included in fragment_articleview): the article pager,
 * the top and bottom toolbars, the previous/next buttons, the page preview and the ad frames.
 */
public final class ArticleContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout adFrame;
    public final ImageView adClose;
    public final FrameLayout adFrameLayout;
    public final ImageButton bNext;
    public final ImageButton bPrevious;
    public final FrameLayout bannerHolderBottom;
    public final LinearLayout bottomToolbar;
    public final AnimatedPagePreview pagePreview;
    public final ProgressBar progress;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public ArticleContentBinding(FrameLayout rootView, FrameLayout adFrame, ImageView adClose, FrameLayout adFrameLayout,
                                 ImageButton bNext, ImageButton bPrevious, FrameLayout bannerHolderBottom,
                                 LinearLayout bottomToolbar, AnimatedPagePreview pagePreview, ProgressBar progress,
                                 Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adClose = adClose;
        this.adFrameLayout = adFrameLayout;
        this.bNext = bNext;
        this.bPrevious = bPrevious;
        this.bannerHolderBottom = bannerHolderBottom;
        this.bottomToolbar = bottomToolbar;
        this.pagePreview = pagePreview;
        this.progress = progress;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated article_content layout; a missing view throws, naming its id. */
    public static ArticleContentBinding bind(View root) {
        return new ArticleContentBinding((FrameLayout) root,
                find(root, R.id.ad_frame), find(root, R.id.ad_close), find(root, R.id.ad_frame_layout),
                find(root, R.id.b_next), find(root, R.id.b_previous), find(root, R.id.banner_holder_bottom),
                find(root, R.id.bottom_toolbar), find(root, R.id.page_preview), find(root, R.id.progress),
                find(root, R.id.toolbar), find(root, R.id.view_pager));
    }

    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
