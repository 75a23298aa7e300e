package app.articlelist;

import androidx.fragment.app.Fragment;

import app.download.Edition;

/** A screen listing the articles of one issue. */
public abstract class ArticleListBase extends Fragment {
    /** The issue shown. */
    public Edition currentEdition;
}
