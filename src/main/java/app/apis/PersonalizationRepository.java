package app.apis;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import app.api.TrialEligibility;
import app.content.InnocentService;
import app.device.DeviceService;
import app.personalization.ImplicitPersonalizationStore;
import app.settings.AppConfig;

/**
 * The reader's interests: loaded from the service, and the topics read on this device sent to it
 * (then forgotten here).
 */
public class PersonalizationRepository {
    public final InnocentService api;
    public final DeviceService deviceService;
    public final TrialEligibility trialEligibility;
    public final ImplicitPersonalizationStore store;
    public final AppConfig appConfig;

    public PersonalizationRepository(InnocentService api, DeviceService deviceService, TrialEligibility trialEligibility,
            ImplicitPersonalizationStore store, AppConfig appConfig) {
        this.api = api;
        this.deviceService = deviceService;
        this.trialEligibility = trialEligibility;
        this.store = store;
        this.appConfig = appConfig;
    }

    public co.v_2<JsonElement> load(Service service) {
        return api.load(service, deviceService.getDeviceId());
    }

    /** Sends the topics read here; they are forgotten once the service took them. */
    public co.v_2<JsonElement> sync(Service service) {
        JsonObject interests = new JsonObject();
        for (Map.Entry<String, Integer> topic : store.getAll().entrySet()) {
            interests.addProperty(topic.getKey(), topic.getValue());
        }
        return co.v_2.of(api.save(service, deviceService.getDeviceId(), interests).doOnSuccess(json -> store.clear()));
    }
}
