/*
 * A deferred action that, when run, calls selectCid on its PublicationViewModel with the cid
 * captured at construction, so the selection happens only once the action fires.
 */
package app.hub;

import pp.i_2;

public final class SelectCidRunnable implements fo.a_2 {
   public final PublicationViewModel owner;
   public final String cid;

   public SelectCidRunnable(PublicationViewModel owner, String cid) {
      this.owner = owner;
      this.cid = cid;
   }

   @Override
   public final void run() {
      PublicationViewModel owner = this.owner;
      String cid = this.cid;
      i_2.f(owner, "this$0");
      i_2.f(cid, "$cid");
      owner.selectCid(cid);
   }
}
