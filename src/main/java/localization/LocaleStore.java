package localization;

import android.content.Context;

/** The locale store the reading component hands out (ReadingComponent.getLocaleStore()), of the app context. */
public class LocaleStore {
    public final Context context;

    public LocaleStore(Context context) {
        this.context = context;
    }
}
