package app.radio;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.onboarding.OnboardingStatus;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import status.StatusRequestBuilder;

/**
 * Maps a loaded result to the work that follows it for a service; the kind picks the mapping.
 * Kind 8 (settings migration): writes the onboarding statuses still to be migrated to the service.
 */
public final class ServiceStatusMapper implements Function<Object, CompletableSource> {
    public final Service service;
    public final int kind;

    public ServiceStatusMapper(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object value) {
        switch (kind) {
            case 8: {
                List<OnboardingStatus> statuses = new ArrayList<>();
                if (value instanceof Collection) {
                    for (Object item : (Collection<?>) value) {
                        if (item instanceof OnboardingStatus) {
                            statuses.add((OnboardingStatus) item);
                        }
                    }
                } else if (value instanceof OnboardingStatus) {
                    statuses.add((OnboardingStatus) value);
                }
                List<Completable> writes = new ArrayList<>();
                StatusRequestBuilder builder = new StatusRequestBuilder();
                for (OnboardingStatus status : statuses) {
                    if (status != OnboardingStatus.UNKNOWN) {
                        writes.add(builder.updateStatus(service, status).ignoreElement());
                    }
                }
                return Completable.concat(writes);
            }
            default:
                throw new IllegalStateException("No mapping for kind " + kind);
        }
    }
}
