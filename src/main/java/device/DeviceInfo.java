package device;

/** The device information the reading component hands out (ReadingComponent.getImageLoader()). */
public class DeviceInfo {
}
