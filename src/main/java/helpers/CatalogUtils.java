package helpers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer handler of a tracking request that is sent and forgotten: a failure or an answer other
 * than 2xx is logged, and the answer is closed.
 */
public final class CatalogUtils implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        ju.a_2.a.d(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                ju.a_2.a.d(new IOException("Tracking request failed: " + response.code()));
            }
        } finally {
            response.close();
        }
    }
}
