/*
 * Describes a screen source that offers filter choices (categories, countries, languages, regions
 * and top-level filters) as LiveData, on top of ViewStateSource's state. The default getResults
 * and getUiState forward to getFilterData and getState, so an implementer supplies only those two
 * methods. FilterData is an immutable holder whose equality, hash and text all cover the same five
 * fields in the same order.
 */
package app.hub;

import android.support.v4.media.b_2;

import androidx.lifecycle.LiveData;

import app.reader.newspaper.NewspaperCategory;
import app.reader.newspaper.NewspaperCountry;
import app.reader.newspaper.NewspaperLanguage;

import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import filters.FilterItem;

import java.util.List;

import pp.i_2;

import util.StringBuilderFactory;

public interface FilterOptionsSource extends ViewStateSource {
   LiveData<FilterOptionsSource.FilterData> getFilterData();

   /** The results the filters narrow; by default the filter data itself. */
   default LiveData getResults() {
      return getFilterData();
   }

   /** The screen's view state, the same holder as getState(). */
   default androidx.lifecycle.MutableLiveData<mvi.ViewState> getUiState() {
      return getState();
   }

   /** A state of the filter options screen. */
   interface State extends mvi.ViewState {
   }

   final class FilterData {
      public final List<NewspaperCategory> categories;
      public final List<NewspaperCountry> countries;
      public final List<NewspaperLanguage> languages;
      public final RegionsInfo regions;
      public final List<FilterItem> topLevelFilters;

      /**
       * The wildcard lists are cast to their exact element types and stored as passed, not copied,
       * so later changes to a list the caller passed in show through.
       */
      @SuppressWarnings("unchecked")
      public FilterData(List<NewspaperCategory> categories, List<? extends NewspaperCountry> countries, List<? extends NewspaperLanguage> languages, RegionsInfo regions, List<? extends FilterItem> topLevelFilters) {
         i_2.f(countries, "countries");
         i_2.f(languages, "languages");
         this.categories = categories;
         this.countries = (List<NewspaperCountry>) countries;
         this.languages = (List<NewspaperLanguage>) languages;
         this.regions = regions;
         this.topLevelFilters = (List<FilterItem>) topLevelFilters;
      }

      @Override
      public final int hashCode() {
         // categories is dereferenced directly, so a null categories list throws here, while a
         // null regions or topLevelFilters adds 0 instead of a hash.
         int categoriesHash = this.categories.hashCode() * 31;
         int withCountries = b_2.a(this.countries, categoriesHash, 31);
         int withLanguages = b_2.a(this.languages, withCountries, 31);
         RegionsInfo regions = this.regions;
         // The running value is multiplied by 31 after each field, so the same fields in another
         // order give a different hash.
         int withRegions = (withLanguages + (regions == null ? 0 : regions.hashCode())) * 31;
         List<FilterItem> topLevelFilters = this.topLevelFilters;
         return withRegions + (topLevelFilters != null ? topLevelFilters.hashCode() : 0);
      }

      @Override
      public final String toString() {
         // Builds the text "FilterData(categories=…, countries=…, languages=…, regions=…,
         // topLevelFilters=" and hands it, with topLevelFilters and ')', to b_2.g.
         return b_2.g(StringBuilderFactory.create("FilterData(categories=").append(this.categories).append(", countries=")
               .append(this.countries).append(", languages=").append(this.languages).append(", regions=").append(this.regions)
               .append(", topLevelFilters="), this.topLevelFilters, ')');
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof FilterOptionsSource.FilterData)) {
            return false;
         }
         FilterOptionsSource.FilterData other = (FilterOptionsSource.FilterData) o;
         // The fields are compared in declaration order through i_2.a, and the first one that
         // differs returns false.
         if (!i_2.a(this.categories, other.categories)) {
            return false;
         }
         if (!i_2.a(this.countries, other.countries)) {
            return false;
         }
         if (!i_2.a(this.languages, other.languages)) {
            return false;
         }
         if (!i_2.a(this.regions, other.regions)) {
            return false;
         }
         if (!i_2.a(this.topLevelFilters, other.topLevelFilters)) {
            return false;
         }
         return true;
      }
   }
}
