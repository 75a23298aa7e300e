package app.models;

/** One device registered on the account (as the device-limit answer lists them). */
public final class DeviceInfo {
    public final String id;
    public final String name;

    public DeviceInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
