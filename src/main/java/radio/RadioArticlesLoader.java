package radio;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the radio queue. Newly published articles go to the front; insertedCount says
 * how many were put there since the queue was loaded, so positions can be shifted by it.
 */
public final class RadioArticlesLoader {
    /** Radio articles (radiodata.ArticleItem), newest first. */
    public final List<Object> articles = new ArrayList<>();
    public int insertedCount;
}
