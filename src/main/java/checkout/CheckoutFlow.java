package checkout;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import javax.inject.Provider;

/**
 * The purchase of one offer of a product. After the user confirmed, the offer is loaded under the
 * host's progress indicator; complete hands the outcome (with the pending request) to the listener.
 */
public final class CheckoutFlow {

    /** The screen the flow runs on: shows progress while work runs, then hands its result on. */
    public interface Host {
        void runWithProgress(Consumer<Object> onResult, Single<?> work);
    }

    /** Loads an offer of a product from the server. */
    public interface OfferRepository {
        Single<?> load(String productId, String offerId);
    }

    public interface Listener {
        void onCheckoutFinished(Service service, boolean confirmed, Object request);
    }

    public final Host host;
    public final Provider<OfferRepository> repository;
    public final String productId;
    public final String offerId;
    public final Service service;
    public final Listener listener;
    public final MutableLiveData<Object> request = new MutableLiveData<>();

    public CheckoutFlow(Host host, Provider<OfferRepository> repository, String productId, String offerId,
                        Service service, Listener listener) {
        this.host = host;
        this.repository = repository;
        this.productId = productId;
        this.offerId = offerId;
        this.service = service;
        this.listener = listener;
    }

    /** Ends the flow: the request is cleared and the listener hears the outcome. */
    public void complete(Host host, Service service, boolean confirmed, Listener listener, Object pendingRequest) {
        request.postValue(null);
        if (listener != null) {
            listener.onCheckoutFinished(service, confirmed, pendingRequest);
        }
    }
}
