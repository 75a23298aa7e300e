package storage;

import java.io.File;

/** Removes the files left in the issues folder that no stored issue owns any more. */
public final class StorageCleaner {
    public final File issuesDirectory;
    public final java.util.Set<String> ownedNames;

    public StorageCleaner(File issuesDirectory, java.util.Set<String> ownedNames) {
        this.issuesDirectory = issuesDirectory;
        this.ownedNames = ownedNames;
    }

    public void cleanup() {
        File[] files = issuesDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!ownedNames.contains(file.getName())) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
