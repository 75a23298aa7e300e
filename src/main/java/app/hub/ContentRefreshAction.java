/*
 * A no-argument callback that calls reload on its PublicationsViewModel every time it is invoked
 * and returns Unit, so one instance can be reused.
 */
package app.hub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentRefreshAction extends Lambda implements Function0 {
   public final PublicationsViewModel viewModel;

   public ContentRefreshAction(PublicationsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.reload();
      return Unit.INSTANCE;
   }
}
