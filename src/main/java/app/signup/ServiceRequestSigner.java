/*
 * Builds an encrypted, URL-safe token that names an operation together with the current service
 * and the time of the call. The service comes from the ServiceManager passed in. The text
 * "operation,serviceId,key,timestamp" is encrypted with AES in CBC mode under the fixed key and IV
 * held in static fields. The result is then Base64-encoded in a form that can go into a URL as it
 * is.
 */
package app.signup;

import android.util.Base64;

import app.auth2.ServiceManager;

import com.evsanor.pressreader.android.core.Service;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class ServiceRequestSigner {

    /**
     * The key is the UTF-8 bytes of the string set in the static block below, made once when the
     * class loads.
     */
    public static final byte[] aesKey;
    public static final byte[] aesIv = new byte[]{(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
    public final ServiceManager serviceManager;

    static {
        final String string = "PLACEHOLDER_AES_KEY_0123456789AB";
        final Charset charset = Charsets.UTF_8;
        aesKey = string.getBytes(charset);
    }

    public ServiceRequestSigner(ServiceManager serviceManager) {
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        this.serviceManager = serviceManager;
    }

    // Encrypts the operation, service id, service key and UTC timestamp into a URL-safe token
    public final String signRequest(Operation operation) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(operation, "operation");

        // When no service is current, both values stay null, and string concatenation writes them
        // as the text "null".
        Long serviceId = null;
        String key = null;
        Service service = serviceManager.getCurrentService();
        if (service != null) {
            serviceId = service.id;
            key = service.key;
        }

        // The timestamp has millisecond precision and a literal Z; the time zone is set to UTC so
        // that the Z is true whatever the device's zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = format.format(new Date());

        // For BUY with service id 42 and key "abc", this gives "BUY,42,abc,<timestamp>". With no
        // current service it gives "BUY,null,null,<timestamp>".
        String input = operation.getValue() + "," + serviceId + ',' + key + ',' + timestamp;
        // PKCS5 padding rounds the input up to whole 16-byte blocks, so a 40-byte input encrypts
        // to 48 bytes.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(aesIv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        final Charset charset = Charsets.UTF_8;
        byte[] output = cipher.doFinal(input.getBytes(charset));
        Intrinsics.checkNotNullExpressionValue(output, "cipher.doFinal(input)");
        // URL_SAFE uses '-' and '_' in place of '+' and '/', NO_WRAP leaves out line breaks, and
        // NO_PADDING drops the trailing '='. For example, 48 bytes become 64 characters.
        byte[] encoded = Base64.encode(output, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        Intrinsics.checkNotNullExpressionValue(encoded, "encode(output, Base64.UR\u2026RAP or Base64.NO_PADDING)");
        return new String(encoded, Charsets.UTF_8);
    }

    /**
     * Each constant's value is the text placed first in the signed input.
     */
    public static enum Operation {

        BUY("BUY"),
        WEBVIEW("WEBVIEW");


        private final String value;

        private Operation(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
