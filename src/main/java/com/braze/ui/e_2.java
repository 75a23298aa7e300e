package com.braze.ui;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;

/**
 * Shared comparators. d orders service-name entries by their shown name, ignoring case; f orders
 * issue dates newest first.
 */
public final class e_2 implements Comparator {
    public static final e_2 d = new e_2(3);
    public static final e_2 f = new e_2(5);

    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 3: {
                String firstName = (String) ((Map.Entry) first).getValue();
                String secondName = (String) ((Map.Entry) second).getValue();
                // Entries without a name go last.
                if (firstName == null) {
                    return secondName == null ? 0 : 1;
                }
                if (secondName == null) {
                    return -1;
                }
                return firstName.compareToIgnoreCase(secondName);
            }
            default: {
                // Kind 5: the second date is compared first, which puts the latest issue on top.
                // An entry without a date goes last.
                Date firstDate = ((IssueDateInfo) first).date;
                Date secondDate = ((IssueDateInfo) second).date;
                if (firstDate == null) {
                    return secondDate == null ? 0 : 1;
                }
                if (secondDate == null) {
                    return -1;
                }
                return secondDate.compareTo(firstDate);
            }
        }
    }
}
