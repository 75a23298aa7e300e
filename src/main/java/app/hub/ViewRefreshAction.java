/*
 * Takes a LoadState, passes it to i_2.f, then calls reload on the PublicationsViewModel it was
 * built with and returns Unit; the state's content plays no other part.
 */
package app.hub;

import app.auth2.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pp.i_2;

public final class ViewRefreshAction extends Lambda implements Function1 {
   public final PublicationsViewModel viewModel;

   public ViewRefreshAction(PublicationsViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      i_2.f((LoadState) o, "it");
      this.viewModel.reload();
      return Unit.INSTANCE;
   }
}
