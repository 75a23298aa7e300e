package app.books

/** The pager of the interests search of a service, as the search screen names it. */
typealias InterestsRepository = InterestsManager
