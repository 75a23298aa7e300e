package featured;

import androidx.lifecycle.LiveData;

import app.component2.AppContainer;

import location.LocationState;

import newspapers.NewspaperProvider;

/**
 * Searches the publications catalog for a filter. The include flags say which choices (categories,
 * regions, languages) come with the result; groupByRegion offers the country's regions.
 */
public final class PublicationsSearchLoader {
    public final boolean includeCategories;
    public final boolean includeRegions;
    public final boolean includeLanguages;
    public final boolean groupByRegion;
    public final LiveData<LocationState> locationState;
    public final FeaturedContentLoader featuredContent;

    public PublicationsSearchLoader(boolean includeCategories, boolean includeRegions, boolean includeLanguages,
                                    boolean groupByRegion, LiveData<LocationState> locationState,
                                    FeaturedContentLoader featuredContent) {
        this.includeCategories = includeCategories;
        this.includeRegions = includeRegions;
        this.includeLanguages = includeLanguages;
        this.groupByRegion = groupByRegion;
        this.locationState = locationState;
        this.featuredContent = featuredContent;
    }

    public NewspaperProvider getProvider() {
        return AppContainer.getInstance().getNewspaperProvider();
    }
}
