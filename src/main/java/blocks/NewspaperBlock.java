package blocks;

import java.util.ArrayList;

import app.reader.newspaper.IssueInfo;

/** A feed block of one title: its issue in front and the titles its list offers. */
public class NewspaperBlock extends ArticleBlock {
    public static final int TYPE = 8;

    public final IssueInfo issue;
    public final ArrayList newspapers;

    public NewspaperBlock(IssueInfo issue, ArrayList newspapers) {
        this.issue = issue;
        this.newspapers = newspapers;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
