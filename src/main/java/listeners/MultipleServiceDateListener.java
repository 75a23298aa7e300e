package listeners;

import android.sax.EndTextElementListener;

import app.api.IssueRequests;
import app.auth2.BooleanFlag;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.ParseException;

import logging.Log2;

/**
 * SAX end-text listener of the get-multiple-issue-dates "date" element: the text is the issue date
 * of the IssueDateInfo that the start listener put into the shared holder. kind is the lambda kind
 * (7 for the date text); a date that does not parse is logged and left unset.
 */
public final class MultipleServiceDateListener implements EndTextElementListener {
    public final BooleanFlag holder;
    public final int kind;

    public MultipleServiceDateListener(BooleanFlag holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        Object value = this.holder.value;
        if (!(value instanceof IssueDateInfo)) {
            return;
        }
        try {
            ((IssueDateInfo) value).date = IssueRequests.getIssueDateFormat().parse(text);
        } catch (ParseException e) {
            Log2.log(e);
        }
    }
}
