package com.evsanor.pressreader.android.core.layout.expunges;

import android.content.ContentValues;
import android.sax.Element;

import app.auth2.DatabaseHelper;
import app.download.Edition;

/**
 * Stores the expunges (regions removed from the issue) of an activation answer: each
 * DocumentInfo/Expunges/Expunge element (attributes Id and PageNumber) becomes a row of the
 * expunges table for the library item.
 */
public final class ExpungesParser {
    public static final String NAMESPACE = "http://tempuri.org/";

    public final Edition issue;

    public ExpungesParser(Edition issue, Element expunges) {
        this.issue = issue;
        expunges.getChild(NAMESPACE, "Expunge").setStartElementListener(attributes -> {
            String id = attributes.getValue("Id");
            String page = attributes.getValue("PageNumber");
            store(id, page);
        });
    }

    void store(String id, String page) {
        DatabaseHelper helper = DatabaseHelper.instance;
        if (helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("my_library_item_id", this.issue.myLibraryItemId);
        values.put("expunge_id", id);
        try {
            values.put("page", page == null ? 0 : Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            values.put("page", 0);
        }
        try {
            helper.open().insert("expunges", null, values);
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }
}
