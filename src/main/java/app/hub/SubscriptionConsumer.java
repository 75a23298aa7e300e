/*
 * Consumes results for a PublicationViewModel, with kind choosing how. Kind 0 takes a LoadState
 * and passes TRUE to the owner's updateEvent only when pp.d0_2.W accepts the state and the owner's
 * awaitingLoad flag is set. Any other kind takes mirovik info, sets mirovikAvailable and then
 * always passes TRUE to updateEvent.
 */
package app.hub;

import app.auth2.LoadState;
import app.component2.AppContainer;

import app.mirovik.MirovikInfo;
import app.mirovik.MirovikSponsorship;

import pp.i_2;

public final class SubscriptionConsumer implements fo.e_2 {
   public final int kind;
   public final PublicationViewModel owner;

   public SubscriptionConsumer(PublicationViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object o) {
      switch (this.kind) {
         case 0:
            {
               PublicationViewModel owner = this.owner;
               LoadState state = (LoadState) o;
               i_2.f(owner, "this$0");
               // awaitingLoad is read only after pp.d0_2.W accepts the state; if either test
               // fails, no event is sent.
               if (pp.d0_2.W(state) && owner.awaitingLoad.get()) {
                  owner.updateEvent.l(Boolean.TRUE);
               }
               return;
            }
         default:
            {
               PublicationViewModel owner = this.owner;
               MirovikInfo info = (MirovikInfo) o;
               i_2.f(owner, "this$0");
               MirovikSponsorship sponsorship = AppContainer.getInstance().getHotspotManager().currentStatus;
               // Availability uses the manager's current sponsorship, not the received info. The
               // update event is posted whether or not the mirovik is available.
               owner.mirovikAvailable = info != null && sponsorship.isActive() && sponsorship.enabled;
               owner.updateEvent.l(Boolean.TRUE);
               return;
            }
      }
   }
}
