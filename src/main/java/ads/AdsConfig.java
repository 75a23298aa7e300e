package ads;

import requests.RequestHelper;

/** The ads configuration: ad requests go out through the app's request helper. */
public class AdsConfig {
    public final RequestHelper requestHelper;

    public AdsConfig(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }
}
