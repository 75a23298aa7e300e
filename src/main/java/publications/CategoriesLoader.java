package publications;

import java.util.List;

import app.auth2.LoadState;
import hub.HubCategory;

/** Loads the hub categories; categoriesState is the state of the last load. */
public class CategoriesLoader {

    public LoadState<List<HubCategory>> categoriesState = new LoadState.LoadStateIdle<>();
}
