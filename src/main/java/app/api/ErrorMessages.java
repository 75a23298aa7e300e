package app.api;

import android.util.SparseArray;

/** The texts of the service's error codes, as the last service details answer gave them (data.ServiceDetails). */
public final class ErrorMessages {
    public static final SparseArray<String> messages = new SparseArray<>();

    private ErrorMessages() {
    }
}
