package composite;

import app.download.Edition;

/**
 * A library item made of several issues (its {@link Edition#entries}), e.g. an issue with its
 * supplements; it has no files of its own.
 */
public class CompositeItem extends Edition {
}
