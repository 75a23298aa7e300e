package reading;

/** The notes of an article page (a target of the reading component, ReadingComponent.injectToolbar). */
public class Notes {
}
