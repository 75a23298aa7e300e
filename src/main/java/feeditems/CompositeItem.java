package feeditems;

import blocks.CompositeArticlesBlock;

/** A row showing a group of article cards. */
public class CompositeItem extends BlockItem {
    public CompositeItem(CompositeArticlesBlock block) {
        super(block);
    }
}
