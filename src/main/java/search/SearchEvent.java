/*
 * Events the search screen sends to SearchViewModel: ClearQuery as a stateless singleton, and
 * SearchQuery carrying the typed text, which the view model passes to its repository.
 */
package search;

import mvi.UiEvent;

import pp.i_2;

public interface SearchEvent extends UiEvent {

    final class ClearQuery implements SearchEvent {
        public static final ClearQuery instance = new ClearQuery();
    }

    final class SearchQuery implements SearchEvent {
        public final String query;

        @Override
        public final String toString() {
            return "SearchCharacter(query=" + this.query + ')';
        }

        public SearchQuery(final String query) {
            this.query = query;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchQuery)) {
                return false;
            }
            final SearchQuery selected = (SearchQuery) obj;
            // i_2.a compares the two queries, so events with equal text are equal.
            if (!(i_2.a(this.query, selected.query))) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // query must be non-null here, since query.hashCode() is called directly.
            return this.query.hashCode();
        }
    }
}
