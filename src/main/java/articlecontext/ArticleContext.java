package articlecontext;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Where an article was opened from: the service of that place (e.g. a shared page set), the
 * collections it is saved in there, and the ids of the articles or pages it covers.
 */
public class ArticleContext {
    public Service service;
    public Set<CollectionEntry> collections = new LinkedHashSet<>();
    public List<String> ids = new ArrayList<>();

    public ArticleContext(Service service) {
        this.service = service;
    }
}
