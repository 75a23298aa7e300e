package newspapers;

import com.evsanor.pressreader.android.core.Service;

/** The service a newspaper block's pages are read from. */
public final class NewspaperService {
    public final Service service;

    public NewspaperService(Service service) {
        this.service = service;
    }
}
