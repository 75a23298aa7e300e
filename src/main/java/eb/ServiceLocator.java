package eb;

import account.details.AccountDetailsUiState;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide holder of the signed-in account's details as the account screens last published them;
 * CacheHolder reads the current value from here.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /** The latest account details state; null until the account screens publish one. */
    public static final MutableLiveData<AccountDetailsUiState> accountDetails = new MutableLiveData<>();

    private ServiceLocator() {
    }
}
