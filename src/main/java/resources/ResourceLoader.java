package resources;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/** Loads a list of items; items are the loaded ones, itemsResult the state of the last load. */
public class ResourceLoader {

    public final Resources resources;
    public final List items = new ArrayList<>();
    public Object itemsResult;

    public ResourceLoader(Resources resources) {
        this.resources = resources;
    }
}
