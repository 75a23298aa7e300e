package app.download;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps the issues delivered to the device (the library). {@link #lock} guards the editions while
 * the catalog parsers fill them.
 */
public class PushManager {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
}
