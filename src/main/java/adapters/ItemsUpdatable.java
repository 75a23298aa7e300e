package adapters;

import java.util.List;

/**
 * A list adapter whose rows are replaced as a whole when new data arrives.
 */
public interface ItemsUpdatable {
    void setItems(List items);
}
