/*
 * A Runnable that updates the newspaper view's toolbar for type 0. For any other type, it posts a
 * ViewerTask of type 3 to the shared handler, which updates the view's layout on a later turn.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import common.CatalogUtils;

public final class ViewerAction implements Runnable {
    public final int type;
    public final NewspaperView newspaperView;

    public ViewerAction(NewspaperView newspaperView, int type) {
        this.type = type;
        this.newspaperView = newspaperView;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0:
                this.newspaperView.updateToolbar();
                break;
            default:
                CatalogUtils.getHandler().post(new ViewerTask(this.newspaperView, 3));
                break;
        }
    }
}
