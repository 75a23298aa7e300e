package app.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import app.auth2.NetworkUtils;
import app.reading.ActionRunnable;

import app.dispatch2.UiTask;

import dnsclient.DnsLookupResult;
import dnsclient.DnsResolver;
import dnsmessage.DnsPacket;
import dnsmessage.DnsQuery;
import dnsrecords.DnsEntry;
import dnsrecords.TextEntry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.AppLog;
import network.ProxyResolver;

import org.minidns.dnsname.DnsName;
import org.minidns.hla.ResolutionUnsuccessfulException;

import ordering.RecordOrder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;

/**
 * Looks up an alternate delivery host in DNS TXT records when the regular host name looks
 * redirected. proxyHost starts as the regular delivery host.
 */
public final class HostResolver implements ProxyResolver {
    public static final byte[] aesKey;
    public static final byte[] aesIv;
    public static final Pattern ipPattern;

    /**
     * Volatile because updateProxyHost runs on IO threads while isRunning reads resolving from
     * other threads.
     */
    public volatile boolean enabled;
    public volatile boolean resolving;
    public String proxyHost;

    static {
        aesKey = "uiS<qJ6\\LrK&bW@N".getBytes();
        aesIv = "6izyL2rjgfWqaO9f".getBytes();
        // Matches four dot-separated groups of one to three digits. It does not check that each
        // group is at most 255.
        ipPattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
    }

    /**
     * The subscription returned in the constructor is not kept, and this suppression covers that.
     */
    @SuppressLint("CheckResult")
    public HostResolver() {
        proxyHost = "delivery.example";

        enabled = true;
        Completable.fromAction(new ActionRunnable(this, 3))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Decrypts a Base64 AES-CBC payload with the fixed key and IV. It returns null when the cipher
     * rejects the data. Malformed Base64 is not caught here.
     */
    public String decryptProxy(String encryptedB64) {
        try {
            byte[] encrypted = Base64.decode(encryptedB64, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Only the first 16 bytes of aesIv are used, which is the AES block size.
            IvParameterSpec iv = new IvParameterSpec(aesIv, 0, 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

            byte[] decrypt = cipher.doFinal(encrypted);

            return new String(decrypt);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException
                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            AppLog.logger.tag("PRHostResolver");
            AppLog.logger.error(e);
        }

        return null;
    }

    /**
     * Every completed attempt clears enabled, so later calls return false without a lookup. A call
     * made while resolving is set also returns false at once. Returns true if at least one record
     * decrypted to a non-empty value.
     */
    public boolean updateProxyHost() {
        boolean status = false;

        if (!resolving && enabled) {
            resolving = true;
            try {
                DnsResolver resolver = DnsResolver.instance;
                Objects.requireNonNull(resolver);
                DnsLookupResult r = resolver.resolve(new DnsQuery(DnsName.from("lookup.example"),
                        DnsEntry.EntryType.getType(TextEntry.class)));

                if (r.responseCode == DnsPacket.Rcode.NO_ERROR) {

                    Completable.fromAction(new UiTask(this, 4))
                            .subscribeOn(Schedulers.io())
                            .subscribe();

                    ResolutionUnsuccessfulException unsuccessful;
                    if (r.responseCode == DnsPacket.Rcode.NO_ERROR) {
                        unsuccessful = null;
                    } else {
                        if (r.unsuccessfulException == null) {
                            r.unsuccessfulException = new ResolutionUnsuccessfulException(r.query, r.responseCode);
                        }
                        unsuccessful = r.unsuccessfulException;
                    }
                    if (unsuccessful != null) {
                        throw new IllegalStateException(
                                "Can not perform operation because the DNS resolution was unsuccessful", unsuccessful);
                    }

                    List<TextEntry> records = new ArrayList<>(r.answers);
                    // Records are handled in RecordOrder order, so later records can overwrite
                    // hostHeader and proxyHost.
                    Collections.sort(records, RecordOrder.INSTANCE);

                    // Host header value, kept from the last record whose host is not an IP address
                    String hostHeader = null;

                    for (TextEntry record : records) {
                        String data = record.getText();

                        // Proxy entries carry an encrypted address after the "XA=" prefix
                        if (data.startsWith("XA=")) {
                            String url = decryptProxy(data.substring(3));

                            if (url != null && !TextUtils.isEmpty(url)) {
                                status = true;

                                // Values starting with "http" are probed. Any other value is taken
                                // as the proxy host directly.
                                if (url.startsWith("http")) {
                                    String host = new URL(url).getHost();

                                    // Only a host name, not an IP literal, is kept for the Host
                                    // header. It carries over to later records.
                                    if (!ipPattern.matcher(host).matches()) {
                                        hostHeader = host;
                                    }

                                    // A URL equal to the current proxyHost, ignoring case, is
                                    // skipped without probing.
                                    if (!url.equalsIgnoreCase(proxyHost)) {
                                        boolean pingResult = false;

                                        try {
                                            // Name resolution is the reachability test. A failure
                                            // is logged and the record is skipped.
                                            InetAddress.getByName(host);
                                            pingResult = true;
                                        } catch (IOException e) {
                                            AppLog.logger.tag("PRHostResolver");
                                            AppLog.logger.error(e);
                                        }

                                        if (pingResult) {
                                            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                                            // Allows up to 10 s to connect and 5 s to read.
                                            c.setConnectTimeout(10000);
                                            c.setReadTimeout(5000);
                                            if (!TextUtils.isEmpty(hostHeader))
                                                c.setRequestProperty("HOST", hostHeader);

                                            // Only HTTP 204 accepts the candidate and stops the
                                            // loop. When an X-Proxy-Host header is present, its
                                            // first value replaces proxyHost and connectivity
                                            // listeners are notified again.
                                            if (c.getResponseCode() == 204) {
                                                Map<String, List<String>> headers = c.getHeaderFields();
                                                if (headers.containsKey("X-Proxy-Host")) {
                                                    proxyHost = headers.get("X-Proxy-Host").get(0);
                                                    ApiRequest.host.host = proxyHost;
                                                    NetworkUtils.connectivitySubject.onNext(NetworkUtils.isNetworkConnected());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    proxyHost = url;
                                    ApiRequest.host.host = proxyHost;
                                }
                            }
                        }
                    }
                } else {
                    // A failed lookup is only logged, and enabled is still cleared below.
                    AppLog.logger.tag("PRHostResolver");
                    AppLog.logger.warn("Resolve unsuccessful: " + r.responseCode);
                }

                enabled = false;

            } catch (Throwable e) {
                enabled = false;
                AppLog.logger.tag("PRHostResolver");
                AppLog.logger.error(e);
            } finally {
                resolving = false;
                // Wakes threads waiting on this instance for the attempt to finish. notifyAll
                // needs the monitor to be held.
                synchronized (this) {
                    notifyAll();
                }
            }
        }

        return status;
    }

    /**
     * Different resolved addresses for the two names count as redirection. A lookup failure
     * reports false.
     */
    public boolean isDnsHijacked() {
        boolean isHijacked = false;
        try {
            InetAddress deliveryAddress = InetAddress.getByName("delivery.example");
            InetAddress lookupAddress = InetAddress.getByName("lookup.example");

            isHijacked = !deliveryAddress.equals(lookupAddress);

        } catch (UnknownHostException e) {
            AppLog.logger.tag("PRHostResolver");
            AppLog.logger.error(e);
        }

        return isHijacked;
    }


    @Override
    public boolean resolve() {
        // Short-circuits, so the TXT lookup runs only when redirection is detected.
        return isDnsHijacked() && updateProxyHost();
    }

    @Override
    public boolean isRunning() {
        return resolving;
    }

    @Override
    public String getDeliveryQueueUrl(String apiBasePath) {
        return String.format("https://%s/%s/DeliveryQueue.ashx",
                proxyHost, apiBasePath);
    }
}
