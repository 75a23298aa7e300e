package backgrounds;

import com.evsanor.pressreader.android.core.Service;

/** Where the cover images of a service are served from. */
public final class BackgroundImages {
    private BackgroundImages() {
    }

    /** The image server of the service ("" when it names none, which loads nothing). */
    public static co.v_2<String> loadUrl(Service service) {
        return co.v_2.r(() -> service.imageUrl != null ? service.imageUrl : "");
    }
}
