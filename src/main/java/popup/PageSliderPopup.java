package popup;

import android.content.Context;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.pageslider.PageSliderView;

import app.dispatch2.PageSliderCallback;
import content.IssuePage;
import navigation.PageNavigator;
import pager.EditionPageListener;

/**
 * A popup with a page slider over the open issue: picking a page tells the callback (the viewer
 * moves there) and records it in the page listener.
 */
public class PageSliderPopup extends BasePopupWindow {
    public final PageSliderCallback callback;
    public final PageSliderView slider;
    public EditionPageListener pageListener;

    public PageSliderPopup(Context context, PageSliderCallback callback) {
        super(context);
        this.callback = callback;
        slider = new PageSliderView(context, null);
        setContentView(slider);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Sets the listener of the issue's pages; the slider then runs over that issue. */
    public void setPageListener(EditionPageListener listener) {
        this.pageListener = listener;
        PageNavigator navigator = new PageNavigator(listener.edition.getPageCount(), new PageNavigator.Listener() {
            @Override
            public void onPageSelected(IssuePage page) {
                if (pageListener != null) {
                    pageListener.currentPage = new pages.Page(page.index, page.number);
                }
                callback.onPageSelected(page);
            }
        });
        navigator.setEdition(listener.edition);
        navigator.current = Math.min(callback.view.currentPage, Math.max(0, navigator.pages.size() - 1));
        slider.setNavigator(navigator);
        slider.setEdition(listener.edition);
        slider.setLoaded(true);
    }
}
