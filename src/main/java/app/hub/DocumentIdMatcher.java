/*
 * A one-argument test that casts its argument to Document and returns the result of i_2.a on that
 * document's id and the documentId fixed at construction. An argument of another type fails the
 * cast with ClassCastException.
 */
package app.hub;

import com.evsanor.pressreader.android.publications.model.Document;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pp.i_2;

public final class DocumentIdMatcher extends Lambda implements Function1 {
   public final int documentId;

   public DocumentIdMatcher(int documentId) {
      super(1);
      this.documentId = documentId;
   }

   @Override
   public final Object invoke(Object o) {
      Document document = (Document) o;
      i_2.f(document, "it");
      return i_2.a(document.getId(), this.documentId);
   }
}
