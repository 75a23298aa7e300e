package bf;

import com.evsanor.pressreader.android.core.Service;

/** Runs the requests of a service screen; a request that fails hands the service to errorHandler. */
public final class ServiceController {
    public final ErrorHandler errorHandler;

    public ServiceController(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public interface ErrorHandler {
        void handle(Service service);
    }
}
