package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reading whole streams. */
public final class Streams {
    private Streams() {
    }

    /** The stream's text (UTF-8) to its end; the stream is closed. */
    public static StringBuilder readText(InputStream input) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            char[] buffer = new char[8192];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
        }
        return text;
    }
}
