package events

/** Reads the profile data of a ProfileDataHolder as name/value pairs (nested values as JSON text). */
object ProfileMapper {
    @JvmStatic
    fun map(holder: ProfileDataHolder): Map<String, String> =
        holder.data.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
}
