package app.api;

import app.accountsettings.TrialEligibilityMapper;
import app.auth2.ServiceManager;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class TrialEligibility {
    public final ServiceManager accountSource;

    public TrialEligibility(ServiceManager serviceManager) {
        this.accountSource = serviceManager;
    }

    public final co.v_2<TrialEligibilityResponse> checkTrialEligibility() {
        // Uses whichever service the ServiceManager reports at call time, not one fixed at
        // construction.
        return requestTrialEligibility(this.accountSource.getService());
    }

    public final co.v_2<TrialEligibilityResponse> requestTrialEligibility(Service service) {
        // The eligibility response is mapped by TrialEligibilityMapper bound to this service.
        return new ApiRequest(service, "subscriptions/trial/eligibility").get().t(new TrialEligibilityMapper(service, 1)).x(new TrialEligibilityResponse());
    }

    /** The last answer of the server, or null until one arrived. */
    public volatile TrialEligibilityResponse eligibility;

    /**
     * Asks the server again (on a refresh). Without keepCurrent the last answer is dropped first,
     * so readers see no stale answer while the new one loads.
     */
    public final void loadEligibility(boolean keepCurrent) {
        if (!keepCurrent) {
            this.eligibility = null;
        }
        checkTrialEligibility().F(yo.a_2.c).C(response -> this.eligibility = response);
    }

    /** The trial eligibility of the current service (what the trial presenter loads first). */
    public final co.v_2<TrialEligibilityResponse> load() {
        return checkTrialEligibility();
    }
}
