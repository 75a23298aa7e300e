package app.models

import com.google.gson.JsonObject

/** A search suggestion read from the server's JSON. */
sealed class SearchSuggestion {
    abstract val name: String

    /** A suggestion given by its "name" (a person, a title or a topic). */
    class Named(json: JsonObject) : SearchSuggestion() {
        override val name: String = json.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""
    }
}
