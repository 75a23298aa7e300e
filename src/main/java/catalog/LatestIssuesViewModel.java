package catalog;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

/** The latest issues of the titles that match a filter, shown as one hub page. */
public class LatestIssuesViewModel extends ViewModel {

    public final Resources resources;
    /** The filter of the page; null until the screen sets it. */
    public NewspaperFilter filter;

    public LatestIssuesViewModel(Resources resources) {
        this.resources = resources;
    }

    /** One publication row per loaded issue, dated, as the latest issues show; empty when the state holds no data. */
    public List<HubItemView> buildItems(LoadState<?> state) {
        List<HubItemView> items = new ArrayList<>();
        Object data = state.getData();
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (item instanceof IssueInfo) {
                    items.add(new HubItemView.Publication(new HubItem.Newspaper((IssueInfo) item, true, false, true, false)));
                }
            }
        }
        return items;
    }
}
