package reading;

/** The reading tools of an article page (a target of the reading component, ReadingComponent.injectReport). */
public class ReadingTools {
}
