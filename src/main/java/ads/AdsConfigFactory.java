package ads;

import java.util.Objects;

import javax.inject.Provider;

import requests.RequestHelper;

/**
 * Provides the ads configuration over the request helper; the device information must exist
 * before ads are asked for, so it is resolved and checked. A new AdsConfig on each get().
 */
public final class AdsConfigFactory implements Provider<AdsConfig> {
    public final Provider<RequestHelper> requestHelper;
    public final Provider deviceInfo;

    public AdsConfigFactory(Provider requestHelper, Provider deviceInfo) {
        this.requestHelper = requestHelper;
        this.deviceInfo = deviceInfo;
    }

    public static AdsConfigFactory create(Provider requestHelper, Provider deviceInfo) {
        return new AdsConfigFactory(requestHelper, deviceInfo);
    }

    @Override
    public AdsConfig get() {
        RequestHelper requestHelper = this.requestHelper.get();
        Objects.requireNonNull(requestHelper, "requestHelper");
        Objects.requireNonNull(this.deviceInfo.get(), "deviceInfo");
        return new AdsConfig(requestHelper);
    }
}
