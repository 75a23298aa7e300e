package readingtools;

/** The notes of an article page under the name ArticleView injects (the reading component injects them as reading.Notes). */
public class NotesData extends reading.Notes {
}
