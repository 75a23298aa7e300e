package interests

/**
 * A topic a reader can follow (a home feed section found by search): its id, name, the line
 * under the name and its picture.
 */
data class Interest(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String?
)
