package r5;

import kotlin.Pair;

/** Puts the cached catalog filters together with the image base url (as the signed-in branch does with ""). */
public final class CatalogResultZipper implements fo.c_2<Object, Object, Pair<Object, Object>> {
    public static final CatalogResultZipper INSTANCE = new CatalogResultZipper();

    private CatalogResultZipper() {
    }

    @Override
    public Pair<Object, Object> f(Object filters, Object baseUrl) {
        return new Pair<>(filters, baseUrl);
    }
}
