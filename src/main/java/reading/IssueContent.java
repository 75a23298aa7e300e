package reading;

import com.evsanor.pressreader.android.core.Service;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import radiodata.DataType;
import radiodata.RadioData;

/**
 * What an issue holds, for its contents screen: cover, pages by number and articles by section.
 * The radio reads the same sections aloud.
 */
public final class IssueContent implements RadioData {
    public File cover;
    public Service service;
    public String title;
    public final Map<Integer, PageItem> pages = new LinkedHashMap<>();
    public final List<SectionArticles> sections = new ArrayList<>();

    @Override
    public DataType getDataType() {
        return DataType.ISSUE;
    }

    /** The sections as the radio plays them: each article with its section's and its own position. */
    @Override
    public List<radiodata.SectionArticles> getSections() {
        List<radiodata.SectionArticles> result = new ArrayList<>(sections.size());
        for (SectionArticles section : sections) {
            radiodata.SectionArticles radioSection = new radiodata.SectionArticles(section.name);
            for (ArticleItem item : section.articles) {
                radioSection.articles.add(new radiodata.ArticleItem(item.article, result.size(), radioSection.articles.size()));
            }
            result.add(radioSection);
        }
        return result;
    }
}
