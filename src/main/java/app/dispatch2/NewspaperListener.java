/*
 * A page-navigator listener that, when a page is selected, stores its index as the controller's
 * current page and then shows that page in the newspaper view.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import content.IssuePage;
import navigation.PageNavigator;

public final class NewspaperListener implements PageNavigator.Listener {
    public final NewspaperView newspaperView;

    @Override
    public final void onPageSelected(IssuePage page) {
        NewspaperView newspaperView = this.newspaperView;
        newspaperView.controller.setCurrentPage(page.index);
        newspaperView.showPage(page.index);
    }

    public NewspaperListener(NewspaperView newspaperView) {
        this.newspaperView = newspaperView;
    }
}
