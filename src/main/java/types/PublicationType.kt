package types

/** The kinds of publication a catalog filter can ask for. */
enum class PublicationType {
    Newspaper,
    Magazine,
    Book
}
