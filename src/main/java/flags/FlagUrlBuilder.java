package flags;

/** Builds the urls of country flag images under the image server's base url, sized for the screen. */
public final class FlagUrlBuilder {
}
