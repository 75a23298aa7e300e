package je;

import java.util.List;

/** Image urls read from a server answer: each url is a path joined to {@link #baseUrl}. */
public final class ImageList {
    public String baseUrl = "";
    /** Full urls, in answer order; null until the first one is read. */
    public List<String> urls;

    /** Handed to the XML listener that fills the list. */
    public static final class Holder {
        public final ImageList imageList;

        public Holder(ImageList imageList) {
            this.imageList = imageList;
        }
    }
}
