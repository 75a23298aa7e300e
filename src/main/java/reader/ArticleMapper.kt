package reader

import articlecontext.CollectionEntry
import com.google.gson.JsonElement
import io.reactivex.functions.Function

/** Reads the collections answer for an article (an array of collection entries) into their ids. */
object ArticleMapper : Function<JsonElement, Set<String>> {
    override fun apply(json: JsonElement): Set<String> {
        if (!json.isJsonArray) return emptySet()
        return json.asJsonArray
            .filter { it.isJsonObject }
            .mapNotNull { CollectionEntry(it.asJsonObject).id }
            .toSet()
    }
}
