/*
 * UI states of the search screen, set by SearchViewModel from each repository LoadState. Idle and
 * Loading are singletons, Provided carries a SearchResultState, and Failed carries an error
 * message and whether a retry is possible. Provided and Failed compare by value through i_2.a, so
 * two separately built states with equal contents are equal.
 */
package search;

import mvi.UiState;

import pp.i_2;

import app.hub.SearchResultState;

public interface SearchResult extends UiState {
    final class Idle implements SearchResult {
        public static final Idle instance = new Idle();
    }
    final class Loading implements SearchResult {
        public static final Loading instance = new Loading();
    }

    final class Provided implements SearchResult {
        public final SearchResultState result;

        public Provided(SearchResultState result) {
            this.result = result;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Provided)) {
                return false;
            }
            final Provided selected = (Provided) obj;
            if (!(i_2.a(this.result, selected.result))) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // The hash follows result's own hashCode, matching equals.
            return this.result.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchResultProvided(result=" + this.result + ')';
        }
    }

    final class Failed implements SearchResult {
        public final String error;
        public final boolean canTryAgain;

        public Failed(String error, boolean canTryAgain) {
            this.error = error;
            this.canTryAgain = canTryAgain;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            final Failed selected = (Failed) obj;
            if (!(i_2.a(this.error, selected.error))) {
                return false;
            }
            if (this.canTryAgain != selected.canTryAgain) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Example: an error hash h with canTryAgain true gives 31*h + 1, and with false gives
            // 31*h; error must be non-null.
            int result = this.error.hashCode();
            final int n = result * 31;
            final boolean canTryAgain = this.canTryAgain;
            return n + (canTryAgain ? 1 : canTryAgain ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "SearchError(error=" + this.error + ", canTryAgain=" + this.canTryAgain + ')';
        }
    }

}
