package library;

import app.download.Edition;

import java.util.Comparator;

/** Orders editions by issue date, newest first. */
public final class IssueDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The second edition's date is passed first, which reverses the order.
        return ht.a_2.i(((Edition) obj2).getIssueDate(), ((Edition) obj).getIssueDate());
    }
}
