/*
 * Receives the text of an element when a SAX parse ends it, and sends it to a target chosen by
 * kind through a shared BooleanFlag box. Kinds 2 to 5 update the Edition in the box, kind 6
 * appends to a ServiceCollection's items, and other kinds above 6 update the base url of an
 * ApiEndpoints object and announce the change on the event bus.
 */
package app.auth;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.auth2.BooleanFlag;
import app.download.Edition;
import app.download.PushManager;
import endpoints.ApiEndpoints;
import bus.EventBus;
import events.ServiceUpdatedEvent;
import app.catalog.ServiceCollection;

public final class ServiceTextListener implements EndTextElementListener {
    public final BooleanFlag holder;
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
                // With no Edition in the box, the element's text is dropped instead of failing.
                if (value != null) {
                    ((Edition) value).isHidden = "1".equals(text);
                }
                break;
            }
            case 3: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isArchived = "1".equals(text);
                }
                break;
            }
            case 4: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isRestricted = "1".equals(text);
                }
                break;
            }
            case 5: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).rawTitle = text;
                }
                break;
            }
            case 6:
                ((ServiceCollection) this.holder.value).items.add(text);
                break;
            default: {
                BooleanFlag result = this.holder;
                // Empty text leaves the endpoints unchanged and posts no event.
                if (!TextUtils.isEmpty(text)) {
                    Object value = result.value;
                    if (value != null) {
                        ((ApiEndpoints) value).setBaseUrl(text);
                        // The event carries baseUrl as read back after setBaseUrl, so it reports
                        // what the endpoints object stored.
                        EventBus.INSTANCE.post(
                                new ServiceUpdatedEvent(((ApiEndpoints) result.value).baseUrl));
                    }
                }
                break;
            }
        }

    }

    public ServiceTextListener(BooleanFlag holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
