package storageoptions;

import java.io.File;

/**
 * A place where downloads can be kept: the app's default location, or a directory on another
 * storage volume, with the label the user chooses it by.
 */
public final class StorageOption {
    public final File directory;
    public final String label;
    public final boolean isDefault;

    public StorageOption(File directory, String label, boolean isDefault) {
        this.directory = directory;
        this.label = label;
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return label;
    }
}
