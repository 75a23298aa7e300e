package sl;

import com.evsanor.pressreader.android.core.Service;

/** Gives the service a page of the app works with. */
public interface ServiceProvider {
    Service getService();
}
