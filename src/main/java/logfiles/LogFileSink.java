package logfiles;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Log2;

/**
 * Writes warnings and errors (with stack traces) to files/logs/app.log, so a problem report can
 * carry them. When the file passes MAX_SIZE it is moved to app.log.1 and a new one is begun.
 */
public final class LogFileSink implements Log2.Sink {

    public static final long MAX_SIZE = 512 * 1024;

    private final File file;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public LogFileSink(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        this.file = new File(dir, "app.log");
    }

    public File getFile() {
        return file;
    }

    @Override
    public synchronized void write(int priority, String tag, String message, Throwable error) {
        if (priority < Log.WARN) {
            return;
        }
        if (file.length() > MAX_SIZE) {
            File old = new File(file.getPath() + ".1");
            old.delete();
            file.renameTo(old);
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.print(format.format(new Date()));
            out.print(priority == Log.WARN ? " W/" : " E/");
            out.print(tag);
            out.print(": ");
            out.println(message != null ? message : "");
            if (error != null) {
                error.printStackTrace(out);
            }
        } catch (IOException e) {
            Log.w("LogFileSink", e);
        }
    }
}
