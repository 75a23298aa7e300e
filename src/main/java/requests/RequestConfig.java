package requests;

import android.content.Context;

/** The request configuration the reading component hands out (ReadingComponent.getRequestConfig()), of the app context. */
public class RequestConfig {
    public final Context context;

    public RequestConfig(Context context) {
        this.context = context;
    }
}
