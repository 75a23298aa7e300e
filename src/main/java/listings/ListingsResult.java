package listings;

import java.util.List;

/** A loaded listing: its items. */
public class ListingsResult {
    public static final class Data {
        public List items;
    }

    public final Data data = new Data();
}
