package hk;

/** What a content server tells about itself that the app needs: the base url its images are served from. */
public final class ServerInfo {
    public final String imageBaseUrl;

    public ServerInfo(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
