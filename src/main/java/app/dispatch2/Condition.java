/*
 * A single-method interface that reports whether something is currently active.
 */
package app.dispatch2;

public interface Condition {
    boolean isActive();
}
