package data;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps a catalog answer; kind says which. Kind 0: the issue dates of a title (get-issue-dates) to
 * their dates, in the order given; entries without a date are left out.
 */
public final class CatalogMapper implements fo.i_2<List<IssueDateInfo>, List<Date>> {
    public final int kind;

    public CatalogMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List<Date> apply(List<IssueDateInfo> infos) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        List<Date> dates = new ArrayList<>(infos.size());
        for (IssueDateInfo info : infos) {
            if (info.date != null) {
                dates.add(info.date);
            }
        }
        return dates;
    }
}
