package app.component2;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An exception no code catches is written, with its stack trace, to the app's log file (files/logs/app.log). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @Test
    public void anUncaughtExceptionIsWrittenToTheLogFile() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed: A11");
        }, "crashing-worker");
        worker.start();
        worker.join(5000);

        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/app.log");
        assertTrue("no log file", log.exists());
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("UncaughtException"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: worker failed: A11"));
    }
}
