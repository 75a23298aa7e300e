/*
 * A Runnable that performs one of four newspaper-view steps chosen by type. It shuts down the
 * view's controller, opens an article with null and three true flags, refreshes the page sliders,
 * or, for any other type, updates the layout.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.pageslider.PageSliderView;

public final class ViewerTask implements Runnable {
    public final int type;
    public final NewspaperView newspaperView;

    @Override
    public final void run() {

        switch (this.type){
            case 0:
                NewspaperView view = this.newspaperView;
                view.controller.stop();
                view.controller.clear();
                view.controller.reset();
                view.controller.release(true);
                break;
            case 1:
                this.newspaperView.openArticle(null, true, true, true);
                break;
            case 2:
                // Skipped when the activity is finishing or has no render view. The secondary
                // slider is refreshed only when the primary one exists.
                if (!this.newspaperView.isFinishing() && this.newspaperView.renderView != null) {
                    PageSliderView slider = this.newspaperView.pageSlider;
                    if (slider != null) {
                        slider.refresh();
                        PageSliderView secondarySlider = this.newspaperView.secondaryPageSlider;
                        if (secondarySlider != null) {
                            secondarySlider.refresh();
                        }
                    }
                }
                break;
            default:
                this.newspaperView.updateLayout();
                break;
        }
    }

    public ViewerTask(NewspaperView newspaperView, int type) {
        this.type = type;
        this.newspaperView = newspaperView;
    }
}
