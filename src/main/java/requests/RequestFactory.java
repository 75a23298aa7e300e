package requests;

/**
 * The DI module that supplies request helpers (Gson, messaging settings, image loader); AppContainer
 * keeps one as its requestFactory.
 */
public interface RequestFactory {
}
