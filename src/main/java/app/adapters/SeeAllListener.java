package app.adapters;

/** Told when a results page of the search asks to show all results of one section. */
public interface SeeAllListener {
    void selectDestination(SearchPagerAdapter.SearchSection destination);
}
