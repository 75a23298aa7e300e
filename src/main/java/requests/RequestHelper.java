package requests;

/** The request helper the reading component hands out (ReadingComponent.getRequestHelper()). */
public class RequestHelper {
}
