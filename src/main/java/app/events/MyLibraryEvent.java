package app.events;

/** Posted when the library's content changed on disk; the library screen reloads its items. */
public final class MyLibraryEvent {
}
