package hk;

/** Where the service keeps user images: relative avatar paths are put after baseUrl. */
public class ImageHost {
    public final String baseUrl;

    public ImageHost(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
