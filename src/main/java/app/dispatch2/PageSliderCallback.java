package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import content.IssuePage;
import navigation.PageNavigator;

/** The page picked in the page slider popup: the viewer shows it. */
public final class PageSliderCallback implements PageNavigator.Listener {
    public final NewspaperView view;

    public PageSliderCallback(NewspaperView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(IssuePage page) {
        view.showPage(page.index);
    }
}
