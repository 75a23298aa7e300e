// Stand-in for Marfeel Compass's user-type model (not served; renamed trackingmodel.AccountDetailsUiState
// in the app's copy): whether the reader is anonymous, logged in or paying.
package trackingmodel;

public enum AccountDetailsUiState {
    ANONYMOUS,
    LOGGED,
    PAID
}
