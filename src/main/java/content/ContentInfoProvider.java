package content;

/** What a feed adapter hands its article holders about the content they show. */
public interface ContentInfoProvider {
}
