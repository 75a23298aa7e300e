package events;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last successful value of a request under a key for the life of the process: the first
 * subscriber after a success gets the stored value, a failure leaves nothing stored.
 */
public final class ResponseCache<T> implements SingleTransformer<T, T> {
    private static final Map<String, Object> values = new HashMap<>();

    public final String key;

    public ResponseCache(String key) {
        this.key = key;
    }

    public static <T> ResponseCache<T> forKey(String key) {
        return new ResponseCache<>(key);
    }

    public static void clear(String key) {
        synchronized (values) {
            values.remove(key);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<T> apply(Single<T> upstream) {
        return Single.defer(() -> {
            Object cached;
            synchronized (values) {
                cached = values.get(this.key);
            }
            if (cached != null) {
                return Single.just((T) cached);
            }
            return upstream.doOnSuccess(value -> {
                synchronized (values) {
                    values.put(this.key, value);
                }
            });
        });
    }
}
