package com.evsanor.pressreader.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pacificmagazines.newidea.R;

/** The views of the fragment_articleview layout: a frame around the included article_content. */
public final class FragmentArticleviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ArticleContentBinding articleContent;

    public FragmentArticleviewBinding(FrameLayout rootView, ArticleContentBinding articleContent) {
        this.rootView = rootView;
        this.articleContent = articleContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentArticleviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArticleviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_articleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleviewBinding bind(View root) {
        View content = ArticleContentBinding.find(root, R.id.article_content);
        return new FragmentArticleviewBinding((FrameLayout) root, ArticleContentBinding.bind(content));
    }
}
