package content;

import java.util.ArrayList;

import radiodata.SectionArticles;

/** The articles of an issue by section, as the radio reads them out. */
public class IssueContent {
    public ArrayList<SectionArticles> sections = new ArrayList<>();
}
