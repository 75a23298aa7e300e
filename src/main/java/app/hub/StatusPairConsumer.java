/*
 * Handles a hotspot status pair for one of two view models, chosen by kind. Each branch reads
 * pair.first as a MirovikSponsorship. When there is a current service with mirovik enabled and the
 * sponsorship is active and enabled, it requests mirovik info for the sponsorship's id and keeps
 * that subscription in the owner's subscriptions. The publication branch routes the answer to
 * SubscriptionConsumer kind 1, and the order branch to DispatchingConsumer kind 8.
 */
package app.hub;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import app.articlemenu.DispatchingConsumer;
import app.component2.AppContainer;
import app.order.OrderViewModel;

import com.evsanor.pressreader.android.core.Service;

import extensions.DisposableExtensions;

import hotspot.HotspotWatcher;

import app.mirovik.MirovikSponsorship;

import pp.i_2;

public final class StatusPairConsumer implements HotspotWatcher.HotspotStatusCallback {
   /**
    * Selects the branch in accept and so also the type viewModel must have: 0 needs a
    * PublicationViewModel, any other value an OrderViewModel. A mismatch fails the cast with
    * ClassCastException.
    */
   public final int kind;
   public final ViewModel viewModel;

   @Override
   public final void accept(Object o) {
      switch (this.kind) {
         case 0:
            {
               PublicationViewModel owner = (PublicationViewModel) this.viewModel;
               Pair pair = (Pair) o;
               i_2.f(owner, "this$0");
               // The current service comes from the container's service manager, whereas the order
               // branch asks the owner's own serviceManager.
               Service service = AppContainer.getInstance().getServiceManager().getCurrentService();
               // Mirovik info is fetched only with a current service that has mirovik enabled and
               // a sponsorship in pair.first that is both active and enabled. pair.second is never
               // read.
               if (service != null && service.mirovikEnabled && ((MirovikSponsorship) pair.first).isActive() && ((MirovikSponsorship) pair.first).enabled) {
                  owner.subscriptions.c(AppContainer.getInstance().getHotspotManager().fetchMirovikInfo(service, ((MirovikSponsorship) pair.first).mirovikId).u(do_.a_2.a()).C(new SubscriptionConsumer(owner, 1)));
               }
               return;
            }
         default:
            {
               OrderViewModel owner = (OrderViewModel) this.viewModel;
               Pair pair = (Pair) o;
               i_2.f(owner, "this$0");
               i_2.f(pair, "status");
               Service service = owner.serviceManager.getCurrentService();
               // Same conditions as case 0, checked in two steps; the enabled flag is tested only
               // after the service and the active state pass.
               if (service != null && service.mirovikEnabled && ((MirovikSponsorship) pair.first).isActive()) {
                  MirovikSponsorship first = (MirovikSponsorship) pair.first;
                  if (first.enabled) {
                     DisposableExtensions.add(owner.subscriptions, owner.hotspotManager.fetchMirovikInfo(service, first.mirovikId).u(do_.a_2.a()).C(new DispatchingConsumer(owner, 8)));
                  }
               }
               return;
            }
      }
   }

   public StatusPairConsumer(ViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
