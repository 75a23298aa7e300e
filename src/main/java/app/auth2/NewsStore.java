package app.auth2;

/** The news store the reading component hands out (ReadingComponent.getNewsStore()). */
public class NewsStore {
}
