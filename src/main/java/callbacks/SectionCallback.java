package callbacks;

/** The section of a feed that an opened article or block belongs to, handed on to the screens it opens. */
public interface SectionCallback {
}
