/*
 * Holds the labels of the report reasons by code and builds the request for an article's direct
 * link, whose answer is handed on to a CallbackDispatcher that carries the caller's value.
 */
package app.api;

import android.util.SparseArray;

import app.auth.CallbackDispatcher;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class ArticleDirectLinks {
    public static SparseArray<String> REPORT_REASONS;

    static {
        // Codes 0 to 4 each get a label here, and NAMES is assigned only after this block has run,
        // so it refers to this same map object.
        SparseArray<String> sparseArray = new SparseArray<>();
        REPORT_REASONS = sparseArray;
        sparseArray.put(0, "Spam");
        REPORT_REASONS.put(1, "Unlawful");
        REPORT_REASONS.put(2, "Harassment");
        REPORT_REASONS.put(3, "Indecent");
        REPORT_REASONS.put(4, "Irrelevant");
    }

    /** The report reason labels under the name the link mappers read. */
    public static final SparseArray<String> NAMES = REPORT_REASONS;

    public static co.v_2<String> fetchDirectLink(Service service, String articleId, String value) {
        // The article id fills the %s of the path, so id 42 gives v1/articles/42/directlink/.
        ApiRequest request = new ApiRequest(service, String.format("v1/articles/%s/directlink/", articleId));
        return (co.v_2) request.get().t(new CallbackDispatcher(value, 1));
    }
}
