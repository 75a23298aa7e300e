package content;

/** The container's binding for the content (catalog and issue) source; AppContainer.contentProvider hands it out. */
public final class ContentSource {
}
