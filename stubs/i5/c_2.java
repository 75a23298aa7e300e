// Stand-in for the R8 name of datatransport's com.google.android.datatransport.cct.CctTransportBackend and its
// nested HttpRequest (a_2) and HttpResponse (b_2). The real classes are package-private in transport-backend-cct,
// so only the members the app's copy of the send lambda reads are here: g = read timeout, a_6 = the request encoder.
package i5;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class c_2 {
    public final DataEncoder a_6;
    public final int g;

    public c_2(DataEncoder encoder, int readTimeout) {
        this.a_6 = encoder;
        this.g = readTimeout;
    }

    /** HttpRequest: a = url, b = request body, c = api key. */
    public static final class a_2 {
        public final URL a;
        public final BatchedLogRequest b;
        public final String c;

        public a_2(URL url, BatchedLogRequest body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** HttpResponse: a = status code, b = redirect url, c = next request wait in ms. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
