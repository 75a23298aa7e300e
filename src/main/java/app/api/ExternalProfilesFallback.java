package app.api;

import java.util.Collections;
import java.util.List;

/** When the linked external systems can't be read, none count as linked. */
public final class ExternalProfilesFallback implements fo.i_2<Throwable, List<String>> {
    public static final ExternalProfilesFallback INSTANCE = new ExternalProfilesFallback();

    private ExternalProfilesFallback() {
    }

    @Override
    public List<String> apply(Throwable error) {
        ju.a_2.a(error);
        return Collections.emptyList();
    }
}
