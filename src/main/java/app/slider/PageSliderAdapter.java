package app.slider;

import com.evsanor.pressreader.android.pageslider.PageSliderPageView;

import navigation.PageNavigator;

/** The page thumbnails of the page slider; a tapped thumbnail opens its page. */
public class PageSliderAdapter {
    public final PageNavigator navigator;

    public PageSliderAdapter(PageNavigator navigator) {
        this.navigator = navigator;
    }

    public void onPageClick(PageSliderPageView view) {
        if (view.pageIndex >= 0) {
            navigator.select(view.pageIndex);
        }
    }
}
