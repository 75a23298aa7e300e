/*
 * Mutable holder for a service name and an authorized flag.
 */
package app.api;

public final class ServiceInfoResult {
    public boolean authorized;
    public String serviceName;
}
