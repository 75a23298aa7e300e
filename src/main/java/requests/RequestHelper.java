package requests;

/** The request helper the reading component hands out (ReadingComponent.getRequestHelper()). */
public class RequestHelper {
    public final android.content.Context context;
    public final RequestConfig requestConfig;

    public RequestHelper(android.content.Context context, RequestConfig requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
    }
}
