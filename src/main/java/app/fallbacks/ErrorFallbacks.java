package app.fallbacks;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/** Values a stream falls back to on an error. */
public final class ErrorFallbacks {
    /** Any error gives an empty list (logged first). */
    public static final Function EMPTY_LIST = (Function<Throwable, List>) error -> {
        ju.a_2.a.d(error);
        return new ArrayList();
    };

    private ErrorFallbacks() {
    }
}
