package parsing;

import android.sax.StartElementListener;

import app.api.IssueRequests;
import app.auth2.BooleanFlag;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * SAX start-element listener of the get-issue-dates "date" element (kind 2): starts a new
 * IssueDateInfo, keeps it in the shared holder for the text listener, reads its attributes and
 * appends it to the result list.
 */
public final class IssueDateStartListener implements StartElementListener {
    public final BooleanFlag holder;
    public final List items;
    public final int kind;

    public IssueDateStartListener(BooleanFlag holder, List items, int kind) {
        this.holder = holder;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        IssueDateInfo info = new IssueDateInfo();
        this.holder.value = info;
        IssueRequests.parseIssueAttributes(this.holder, attributes);
        this.items.add(info);
    }
}
