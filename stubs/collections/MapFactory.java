// Stand-in for kotlin.collections.MapsKt under an invented alias (collections.MapFactory): linkedMapOf hands
// the pairs on to Kotlin's linkedMapOf.
package collections;

import java.util.LinkedHashMap;

import catalog.CatalogKey;

public final class MapFactory {
    private MapFactory() {
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(CatalogKey<K, V>... pairs) {
        @SuppressWarnings("unchecked")
        kotlin.Pair<K, V>[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return kotlin.collections.MapsKt.linkedMapOf(converted);
    }
}
