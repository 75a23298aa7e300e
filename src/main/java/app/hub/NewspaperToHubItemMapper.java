/*
 * Turns a list of IssueInfo into a new ArrayList of HubItem.Newspaper, one item per issue and in
 * the same order. Every item carries the isSubscribed flag fixed at construction; an empty input
 * gives an empty list.
 */
package app.hub;

import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

import pp.i_2;

public final class NewspaperToHubItemMapper implements fo.i_2 {
   public final boolean isSubscribed;

   public NewspaperToHubItemMapper(boolean isSubscribed) {
      this.isSubscribed = isSubscribed;
   }

   @Override
   public final Object apply(Object o) {
      boolean isSubscribed = this.isSubscribed;
      Iterable iterable = (List) o;
      i_2.f(iterable, "newspapers");
      int capacity = dp.m_2.Z0(iterable);
      ArrayList list = new ArrayList<>(capacity);
      for (IssueInfo issue : (Iterable<IssueInfo>) iterable) {
         i_2.e(issue, "it");
         // The second argument is always true and the two after isSubscribed are always false; 16
         // and null are passed unchanged to HubItem.Newspaper.
         list.add(new HubItem.Newspaper(issue, true, isSubscribed, false, false, 16, null));
      }
      return list;
   }
}
