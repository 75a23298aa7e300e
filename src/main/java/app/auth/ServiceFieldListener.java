/*
 * Receives the text of an element when a SAX parse ends it, and stores it through a shared
 * BooleanFlag box chosen by kind. Kinds 2 to 5 write to the Edition in the box and do nothing
 * while the box is empty. Kind 6 keeps only the first non-empty text, and other kinds above 6
 * count elements rather than store text.
 */
package app.auth;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.auth2.BooleanFlag;
import app.download.Edition;
import app.download.PushManager;

public final class ServiceFieldListener implements EndTextElementListener {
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
                // The field is true only for exact text "1"; "true" or " 1" give false.
                if (value != null) {
                    ((Edition) value).isNew = "1".equals(text);
                }
                break;
            }
            case 3: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isOffline = "1".equals(text);
                }
                break;
            }
            case 4: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).isPromoted = "1".equals(text);
                }
                break;
            }
            case 5: {
                BooleanFlag result = this.holder;
                ReentrantReadWriteLock lock = PushManager.lock;
                Object value = result.value;
                if (value != null) {
                    ((Edition) value).sortOrder = Integer.parseInt(text);
                }
                break;
            }
            case 6: {
                BooleanFlag result = this.holder;
                // The first non-empty text wins; for example, after "A" is stored, a later "B" is
                // ignored, while an empty value is replaced.
                if (TextUtils.isEmpty((CharSequence) result.value)) {
                    result.value = text;
                }
                break;
            }
            default: {
                BooleanFlag counter = this.holder;
                // The box must already hold an Integer, and each element ending adds one; for
                // example, three elements turn 0 into 3.
                counter.value = ((Integer) counter.value).intValue() + 1;
                break;
            }
        }

    }

    public ServiceFieldListener(BooleanFlag holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
