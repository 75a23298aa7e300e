package requests;

/** The request configuration the reading component hands out (ReadingComponent.getRequestConfig()). */
public class RequestConfig {
}
