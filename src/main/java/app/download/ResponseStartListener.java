/*
 * Turns the attributes of an XML start element into one object for an android.sax parser, chosen
 * by kind: a PageRange, an IssueDateInfo or a Subscription. Each object is appended to items. For
 * kinds 0 and 1 it also stays in the target holder, so listeners of nested elements can reach it.
 */
package app.download;

import android.sax.StartElementListener;

import app.api.IssueRequests;
import app.auth2.BooleanFlag;
import app.pdf.PageRange;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import id.Subscription;
import java.util.List;
import org.xml.sax.Attributes;

public final class ResponseStartListener implements StartElementListener {
    public final Object target;
    public final List items;

    public ResponseStartListener(Object target, List items, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }

    public final int kind;

    @Override
    public final void start(Attributes attributes) {
        switch (kind) {
            case 0: {
                BooleanFlag flag = (BooleanFlag) target;
                List list = items;
                // Missing or non-numeric From or To makes parseInt throw NumberFormatException,
                // and no range is added.
                flag.value = new PageRange();
                ((PageRange) flag.value).from = Integer.parseInt(attributes.getValue("From"));
                ((PageRange) flag.value).to = Integer.parseInt(attributes.getValue("To"));
                list.add((PageRange) flag.value);
                break;
            }
            case 1: {
                BooleanFlag flag = (BooleanFlag) target;
                List list = items;
                flag.value = new IssueDateInfo();
                // parseIssueAttributes receives the holder, which already points at the new
                // object.
                IssueRequests.parseIssueAttributes(flag, attributes);
                list.add((IssueDateInfo) flag.value);
                break;
            }
            default: {
                // Any other kind expects target to be a Service; its id goes into the Subscription
                // with the element's item-id, cid, title, country and language.
                Service service = (Service) target;
                items.add(new Subscription(Long.parseLong(attributes.getValue("item-id")), service.getServiceId(),
                        attributes.getValue("cid"), attributes.getValue("title"), attributes.getValue("country"),
                        attributes.getValue("language")));
                break;
            }
        }
    }
}
