package sources;

/** The container's binding for the account data source (AppContainer.accountProvider / getAccountProvider). */
public final class AccountSource {
}
