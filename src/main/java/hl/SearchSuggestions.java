package hl;

import java.util.ArrayList;
import java.util.List;

import app.search.Suggestion;

/** The search texts suggested for what the user has typed so far. */
public final class SearchSuggestions {
    public final List<Suggestion> items;

    public SearchSuggestions(List<Suggestion> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /** The suggested texts, in the server's order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>(items.size());
        for (Suggestion suggestion : items) {
            texts.add(suggestion.value);
        }
        return texts;
    }
}
