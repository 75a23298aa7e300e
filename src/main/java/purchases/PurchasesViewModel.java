package purchases;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

/**
 * Restores the store purchases of the user: the store's purchase history is sent to the server of the
 * current issues response for validation.
 */
public class PurchasesViewModel extends ViewModel {
    public final Validator validator;
    public GetIssuesResponse getIssuesResponse;

    public PurchasesViewModel(Validator validator, GetIssuesResponse getIssuesResponse) {
        this.validator = validator;
        this.getIssuesResponse = getIssuesResponse;
    }

    public interface Validator {
        /** Validates the joined purchase records on the service; emits the server's answer. */
        co.v_2<?> validate(Service service, String purchases);
    }
}
