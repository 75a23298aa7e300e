/*
 * Receives the text of an element when a SAX parse ends it, and stores it through a shared
 * BooleanFlag box chosen by kind. Kinds 2 to 4 set Edition flags that are true only for exact text
 * "1". Kind 5 copies the language code as is, and every other kind, 0, 1 and any above 5, replaces
 * the box's value with the text.
 */
package app.auth;

import android.sax.EndTextElementListener;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.auth2.BooleanFlag;
import app.api.ImageUrls;
import app.download.Edition;
import app.download.PushManager;

public final class ServiceFlagListener implements EndTextElementListener {
        public final BooleanFlag holder;
        public final int kind;

        @Override
        public final void end(String text) {
            switch (this.kind) {
                case 0:
                    holder.value = text;
                    break;
                case 1:
                    holder.value = text;
                    break;
                case 2: {
                    BooleanFlag result = this.holder;
                    ReentrantReadWriteLock lock = PushManager.lock;
                    // The value is read once; if no Edition is in the box yet, the element's text
                    // is dropped.
                    Object value = result.value;
                    if (value != null) {
                        ((Edition) value).isFree = "1".equals(text);
                    }
                    break;
                }
                case 3: {
                    BooleanFlag result = this.holder;
                    ReentrantReadWriteLock lock = PushManager.lock;
                    Object value = result.value;
                    if (value != null) {
                        ((Edition) value).isLocked = "1".equals(text);
                    }
                    break;
                }
                case 4: {
                    BooleanFlag result = this.holder;
                    ReentrantReadWriteLock lock = PushManager.lock;
                    Object value = result.value;
                    if (value != null) {
                        ((Edition) value).isFeatured = "1".equals(text);
                    }
                    break;
                }
                case 5: {
                    BooleanFlag result = this.holder;
                    ReentrantReadWriteLock lock = PushManager.lock;
                    Object value = result.value;
                    if (value != null) {
                        ((Edition) value).languageCode = text;
                    }
                    break;
                }
                // Behaves like kinds 0 and 1: the box's value becomes the text, whatever it held
                // before.
                default: {
                    BooleanFlag result = this.holder;
                    ImageUrls none = ImageUrls.INSTANCE;
                    result.value = text;
                    break;
                }
            }

        }

        public ServiceFlagListener(BooleanFlag holder, int kind) {
            super();
            this.kind = kind;
            this.holder = holder;
    }
}
