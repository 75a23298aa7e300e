package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Map;

/**
 * The note the server attaches to a book whose loan ran out: a text with {key} placeholders and
 * the values that fill them.
 */
public class BookRenewLicenseMessage {
    public final String message;
    public final Map<String, String> params;

    public BookRenewLicenseMessage(String message, Map<String, String> params) {
        this.message = message;
        this.params = params;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
