/*
 * Receives the text of an element when a SAX parse ends it, and writes it into the object held by
 * a shared BooleanFlag box; kind picks the target. Kinds 0 and 1 replace the box's value with the
 * text. Kinds 2 to 5 set one field on the Edition in the box, kind 6 sets a Payload body, and any
 * other kind parses an issue date. Because the box is mutable, listeners for different elements
 * can fill in one object.
 */
package app.auth;

import android.sax.EndTextElementListener;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.ParseException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.format.DateFormatter;
import app.api.ApiRequest;
import app.api.IssueRequests;
import app.auth2.BooleanFlag;
import app.download.Edition;
import app.download.PushManager;
import logging.Log2;

public final class ServiceDateListener implements EndTextElementListener {
    public final BooleanFlag holder;
    /**
     * Fixed at construction and checked on every end call; its value decides which target gets the
     * text.
     */
    public final int kind;

    @Override
    public final void end(String text) {
        switch (this.kind) {
            case 0:
                this.holder.value = text;
                break;
            case 1:
                this.holder.value = text;
                break;
            case 2: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                // If no Edition has been placed in the box yet, the text is dropped.
                if (value != null) {
                    ((Edition) value).isSubscribed = "1".equals(text);
                }
                break;
            }
            case 3: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isSpecial = "1".equals(text);
                }
                break;
            }
            case 4: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isBeta = "1".equals(text);
                }
                break;
            }
            case 5: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).hasNote = Boolean.parseBoolean(text);
                }
                break;
            }
            case 6: {
                BooleanFlag result = this.holder;
                DateFormatter companion = ApiRequest.Companion;
                ((ApiRequest.Payload) result.value).body = text;
                break;
            }
            // Any kind above 6 lands here. A date that cannot be parsed is logged, and the
            // previous date is kept.
            default: {
                BooleanFlag result = this.holder;
                try {
                    ((IssueDateInfo) result.value).date =
                            IssueRequests.getIssueDateFormat().parse(text);
                } catch (ParseException e) {
                    Log2.log(e);
                }
                break;
            }
        }

    }

    public ServiceDateListener(BooleanFlag holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
