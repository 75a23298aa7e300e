package lists;

/** A model of a content list screen that can load its list again. */
public interface ContentListViewModel {
    /** Loads the list again from its source. */
    void reload();
}
