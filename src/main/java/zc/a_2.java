package zc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

/** R8 singleton of an app lambda: copies a fetched collection into a list, in its order. */
public final class a_2 implements Function<Collection<?>, List<?>> {

    public static final a_2 n = new a_2();

    @Override
    public List<?> apply(Collection<?> items) {
        return new ArrayList<>(items);
    }
}
