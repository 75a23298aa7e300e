package network;

/**
 * Finds a way around a blocked or redirected content server: resolve() checks for it and, when
 * needed, switches to a proxy host, whose delivery queue address getDeliveryQueueUrl gives.
 */
public interface ProxyResolver {
    /** True when the server was redirected and a proxy host was found. */
    boolean resolve();

    /** True while a resolution is running. */
    boolean isRunning();

    /** The delivery queue address under the given API base path, on the current host. */
    String getDeliveryQueueUrl(String apiBasePath);
}
