// Stand-in for kotlin.Pair under an invented alias (catalog.CatalogKey); Kotlin's Pair is final, so this
// holds the two values and hands them on as a kotlin.Pair.
package catalog;

public final class CatalogKey<A, B> {
    public final A first;
    public final B second;

    public CatalogKey(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }
}
