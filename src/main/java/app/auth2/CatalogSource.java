package app.auth2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.reader.newspaper.IssueInfo;

/** Where the newspapers of the catalog come from, for a filter. */
public interface CatalogSource {
    co.v_2<List<IssueInfo>> getNewspapers(NewspaperFilter filter);
}
