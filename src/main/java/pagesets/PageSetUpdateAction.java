package pagesets;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

/** Redraws a page-set menu's entries after the page sets it lists changed. */
public final class PageSetUpdateAction implements Runnable {
    public final CreatePageSetContextView view;

    public PageSetUpdateAction(CreatePageSetContextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ListAdapter adapter = view.list.getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
