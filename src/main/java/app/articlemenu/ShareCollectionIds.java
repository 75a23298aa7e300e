package app.articlemenu;

import java.util.HashSet;

/**
 * Integer set seeded with one value, the menu location, for sharing.
 */
public final class ShareCollectionIds extends HashSet<Integer> {
  public ShareCollectionIds(int position) {
    add(position);
  }
}
