package app.di;

/**
 * The use case that yields the web sign-in address of an account; the account details model is
 * built with it (SwitchingProvider) and keeps it for its screens.
 */
public final class GetAuthUrlUseCase {
}
