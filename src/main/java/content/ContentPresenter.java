package content;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of content items through its adapter. */
public final class ContentPresenter {

    /** The list the items are shown in. */
    public interface Adapter {
        void setItems(List<?> items);
    }

    public final Adapter adapter;

    public ContentPresenter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void clear() {
        adapter.setItems(new ArrayList<>());
    }
}
