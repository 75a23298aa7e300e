package sorting;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders issue dates newest first; an entry without a date goes last.
 */
public final class IssueDateComparator implements Comparator<IssueDateInfo> {
    public static final IssueDateComparator comparator = new IssueDateComparator();

    @Override
    public int compare(IssueDateInfo first, IssueDateInfo second) {
        Date firstDate = first.date;
        Date secondDate = second.date;
        if (firstDate == null) {
            return secondDate == null ? 0 : 1;
        }
        if (secondDate == null) {
            return -1;
        }
        return secondDate.compareTo(firstDate);
    }
}
