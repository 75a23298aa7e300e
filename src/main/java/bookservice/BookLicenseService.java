package bookservice;

/**
 * Renews the licenses of purchased books on the book service: requests carry the user's auth token
 * and the device key, so a license is bound to this device.
 */
public final class BookLicenseService {
    public final UserService userService;
    public final DeviceManager deviceManager;

    public BookLicenseService(UserService userService, DeviceManager deviceManager) {
        this.userService = userService;
        this.deviceManager = deviceManager;
    }

    public interface UserService {
        String getAuthToken();
    }

    public interface DeviceManager {
        long getDeviceKey();
    }
}
