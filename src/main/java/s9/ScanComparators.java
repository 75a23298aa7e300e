package s9;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders of Wi-Fi scan results. */
public final class ScanComparators {
    private ScanComparators() {
    }

    /** Strongest signal first, then by access point address, so the order is stable. */
    public static final Comparator<ScanResult> SCAN_RESULT_ORDER = (first, second) -> {
        int bySignal = Integer.compare(second.level, first.level);
        if (bySignal != 0) {
            return bySignal;
        }
        String a = first.BSSID == null ? "" : first.BSSID;
        String b = second.BSSID == null ? "" : second.BSSID;
        return a.compareTo(b);
    };
}
