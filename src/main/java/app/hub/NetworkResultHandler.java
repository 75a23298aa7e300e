/*
 * Takes a Boolean network result for a SearchViewModel2: true makes it load suggestions, and false
 * passes the app's localized network error text to its searchError.
 */
package app.hub;

import app.component2.AppContainer;

import com.pacificmagazines.newidea.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkResultHandler extends Lambda implements Function1 {
   public final SearchViewModel2 viewModel;

   public NetworkResultHandler(SearchViewModel2 viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      // Unboxing means a null argument throws NullPointerException rather than taking either
      // branch.
      if ((Boolean) o) {
         this.viewModel.loadSuggestions();
      } else {
         this.viewModel.searchError.l(AppContainer.getInstance().context.getString(R.string.error_network_error));
      }

      return Unit.INSTANCE;
   }
}
