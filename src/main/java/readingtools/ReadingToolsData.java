package readingtools;

/** The reading tools under the name ArticleView injects (the reading component injects them as reading.ReadingTools). */
public class ReadingToolsData extends reading.ReadingTools {
}
