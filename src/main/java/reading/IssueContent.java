package reading;

import com.evsanor.pressreader.android.core.Service;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What an issue holds, for its contents screen: cover, pages by number and articles by section. */
public final class IssueContent {
    public File cover;
    public Service service;
    public String title;
    public final Map<Integer, PageItem> pages = new LinkedHashMap<>();
    public final List<SectionArticles> sections = new ArrayList<>();
}
