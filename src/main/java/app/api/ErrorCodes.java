/*
 * Keeps a fixed set of numeric error codes in a public static HashSet, filled once by the static
 * initializer when the class is first initialized. No method here changes the set afterwards, and
 * lookups go straight to the field.
 */
package app.api;

import java.util.HashSet;

public final class ErrorCodes {
    public static final HashSet<Integer> ERROR_CODES = new HashSet<>();

    static {
        ERROR_CODES.add(1);
        ERROR_CODES.add(2);
        ERROR_CODES.add(3);
        ERROR_CODES.add(4);
        ERROR_CODES.add(5);
        ERROR_CODES.add(6);
        ERROR_CODES.add(7);
        ERROR_CODES.add(100);
        ERROR_CODES.add(101);
        ERROR_CODES.add(200);
        ERROR_CODES.add(201);
        ERROR_CODES.add(202);
        ERROR_CODES.add(203);
        ERROR_CODES.add(204);
        ERROR_CODES.add(206);
        ERROR_CODES.add(400);
        ERROR_CODES.add(401);
        ERROR_CODES.add(401);
        ERROR_CODES.add(410);
        ERROR_CODES.add(411);
        ERROR_CODES.add(420);
        ERROR_CODES.add(421);
        ERROR_CODES.add(450);
        ERROR_CODES.add(451);
    }
}
