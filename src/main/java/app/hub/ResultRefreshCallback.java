/*
 * Casts the received value to LoadState and passes it to i_2.f. It then makes its
 * PublicationsViewModel reload, whatever that state holds, and returns Unit.
 */
package app.hub;

import app.auth2.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pp.i_2;

public final class ResultRefreshCallback extends Lambda implements Function1 {
   public final PublicationsViewModel viewModel;

   public ResultRefreshCallback(PublicationsViewModel viewModel) {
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
