package diagnostics;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

/** Writes log records to a file in the app's storage, for diagnostics the user can send. */
public final class FileLogger {
    /** Null until the log file is open; records published meanwhile are dropped. */
    public FileHandler fileHandler;

    /** Opens (appending) the log file in the given directory. */
    public void open(File directory) throws IOException {
        FileHandler handler = new FileHandler(new File(directory, "app.log").getPath(), true);
        handler.setFormatter(new SimpleFormatter());
        fileHandler = handler;
    }
}
