package data;

/** The client settings a service's configuration answer gives (app.api.ServiceResponseMapper type 5). */
public final class ServiceConfig {
    /** config.analytics.PageViewDebounceTimeout; 0 when absent. */
    public int pageViewDebounceTimeout;
    /** config.imageServer.download.url; empty when absent. */
    public String imageServerUrl;
    /** The radio url of the service: config.radio.baseUrl + the lower-case provider id + "/". */
    public String radioUrl;
    public String serviceName;
}
