package pages;

/**
 * The app pages that can carry partner web content above them. value names the page in the content
 * request and the cache file of its content.
 */
public enum PageType {
    PAGE_0("page0"),
    PAGE_N1("pageN1"),
    HOME("home"),
    EXPLORE("explore"),
    LIBRARY("library"),
    ORDER("order");

    public final String value;

    PageType(String value) {
        this.value = value;
    }
}
