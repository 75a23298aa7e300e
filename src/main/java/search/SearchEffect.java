/*
 * One-off effects the search view model emits; ShowLoading is a stateless singleton sent for
 * ClearQuery.
 */
package search;

import mvi.UiEffect;

public interface SearchEffect extends UiEffect {
    final class ShowLoading implements SearchEffect {
        public static final ShowLoading instance = new ShowLoading();
    }
}
