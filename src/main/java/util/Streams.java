package util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Stream helpers. */
public final class Streams {
    private Streams() {
    }

    /** Closes a stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Writes a text to a file (UTF-8), replacing its content. */
    public static void writeString(String text, File file) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }

    /** Writes a text to a file (as writeString). */
    public static void writeText(String text, File file) throws IOException {
        writeString(text, file);
    }

    /** Reads a stream to its end as UTF-8 text, and closes it. */
    /** The whole stream as text (the same as readText). */
    public static StringBuilder readFully(InputStream stream) throws IOException {
        return readText(stream);
    }

    public static StringBuilder readText(InputStream stream) throws IOException {
        StringBuilder sb = new StringBuilder();
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        try {
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, n);
            }
        } finally {
            closeQuietly(reader);
        }
        return sb;
    }

    public static StringBuilder read(InputStream stream) throws IOException {
        return readText(stream);
    }

    /** A byte count for people, e.g. "1.5 MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
