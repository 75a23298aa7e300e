package dispatch

/** The library entry a download view shows: a library issue (Edition). */
typealias LibraryGroupItem = app.download.Edition
