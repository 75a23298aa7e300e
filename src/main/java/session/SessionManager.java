package session;

import com.evsanor.pressreader.android.core.Service;

import java.util.UUID;

import sessionconfig.ConfigProvider;
import sessionconfig.StorageProvider;
import sessionconfig.TimeProvider;
import sessionstore.SessionRepository;
import sl.ServiceProvider;

/**
 * The usage session kept across starts of the app: resume starts a new session (fresh id) when
 * none was kept or the last one was idle longer than the configured timeout.
 */
public final class SessionManager {
    public final SessionRepository repository;
    public final ServiceProvider serviceProvider;
    public final ConfigProvider config;
    public final StorageProvider storage;
    public final TimeProvider time;

    public SessionManager(SessionRepository repository, ServiceProvider serviceProvider, ConfigProvider config,
                          StorageProvider storage, TimeProvider time) {
        this.repository = repository;
        this.serviceProvider = serviceProvider;
        this.config = config;
        this.storage = storage;
        this.time = time;
    }

    /** The current session's id, after starting a new one if needed. */
    public synchronized String resume() {
        long now = time.now();
        String id = repository.loadId(storage.preferences());
        if (id == null || now - repository.loadLastActive(storage.preferences()) > config.sessionTimeoutMs()) {
            id = UUID.randomUUID().toString();
        }
        repository.save(storage.preferences(), id, now);
        return id;
    }

    /** The service the session is spent with (null when none is signed in). */
    public Service currentService() {
        return serviceProvider.getService();
    }
}
