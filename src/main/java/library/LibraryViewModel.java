package library;

/** A model of a library screen that can read the library's issues again. */
public interface LibraryViewModel {
    /** Reads the library's issues again. */
    void refresh();
}
