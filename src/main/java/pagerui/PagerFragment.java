package pagerui;

import androidx.fragment.app.Fragment;

import pager.PagerAdapter;

/** A screen of swipeable pages; its adapter redraws when the pages' data changes. */
public class PagerFragment extends Fragment {
    public PagerAdapter pagerAdapter;
}
