package app.books;

/** The container's push-messaging helper (AppContainer.pushManager). */
public final class PushHelper {
}
