/*
 * Integer set seeded with one value, the menu location, for saving.
 */
package app.articlemenu;

import java.util.HashSet;

public final class SaveCollectionIds extends HashSet<Integer> {
  public SaveCollectionIds(int position) {
    add(position);
  }
}
