package app.catalog;

import java.util.ArrayList;
import java.util.List;

/** A named collection a service lists (e.g. the cids of a page set), as its item texts. */
public class ServiceCollection {
    public String name;
    public final List<String> items = new ArrayList<>();

    public ServiceCollection() {
    }

    public ServiceCollection(String name) {
        this.name = name;
    }
}
