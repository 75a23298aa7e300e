package sessionconfig;

/** The clock sessions are measured with (milliseconds). */
public interface TimeProvider {
    long now();
}
