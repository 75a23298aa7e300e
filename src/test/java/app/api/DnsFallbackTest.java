package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.oem.Main;
import dns.DnsServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.DataStore;
import support.TestServer;

/**
 * DNS fallback: where the shipped delivery host resolves to another address than the lookup host (redirected), the
 * app's start looks up the lookup host's TXT records and sends its requests to the proxy host they carry.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsFallbackTest {
    private static final Path HOSTS = Path.of(System.getProperty("jdk.net.hosts.file"));
    private static DnsServer dns;

    @BeforeClass
    public static void redirectedNetwork() throws Exception {
        dns = new DnsServer(DataStore.load(DataStore.DEFAULT_DATA));
        System.setProperty("dns.server", "127.0.0.1:" + dns.start(0));
        Files.copy(Path.of("stubs", "dns", "hosts"), HOSTS, StandardCopyOption.REPLACE_EXISTING);
    }

    @AfterClass
    public static void plainNetwork() throws Exception {
        Files.delete(HOSTS);
        System.clearProperty("dns.server");
        dns.stop();
    }

    @Test
    public void aRedirectedStartSendsItsRequestsToTheProxyHostFromDns() throws Exception {
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            HostResolver resolver = (HostResolver) AppContainer.getInstance().hostResolver;
            assertTrue(TestServer.await(() -> !resolver.enabled));
            assertEquals("https://dq-alternate.example/services/DeliveryQueue.ashx", ApiRequest.getServerUrl(null));
        }
    }
}
