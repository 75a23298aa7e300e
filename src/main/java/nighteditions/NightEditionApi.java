package nighteditions;

import java.util.ArrayList;
import java.util.List;

/** The server's answer listing the night (early) editions: each with a title, date and link. */
public final class NightEditionApi {

    private NightEditionApi() {
    }

    public static final class Edition {
        public String title;
        public String date;
        public String link = "";
    }

    public static final class Result {
        public List<Edition> editions = new ArrayList<>();
    }
}
