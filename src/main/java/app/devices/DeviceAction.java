package app.devices;

import android.os.Bundle;

/** What the device dialog asks its host to do. */
public abstract class DeviceAction {

    /** Replace the chosen device (id, name) on the account; args are the dialog's arguments. */
    public static final class Select extends DeviceAction {
        public final String id;
        public final String name;
        public final Bundle args;

        public Select(String id, String name, Bundle args) {
            this.id = id;
            this.name = name;
            this.args = args;
        }
    }
}
