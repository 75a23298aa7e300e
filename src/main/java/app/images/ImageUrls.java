package app.images;

import articles.ArticleImage;

/** Urls of article images: the image's own url, or the image server's url for its id. */
public final class ImageUrls {
    public static final String IMAGE_SERVER = "https://cdn-img.news.example/media/docserver/getimage.aspx";

    private ImageUrls() {
    }

    public static String urlOf(ArticleImage image) {
        if (image.url != null && !image.url.isEmpty()) {
            return image.url;
        }
        return IMAGE_SERVER + "?regionKey=" + image.id;
    }
}
