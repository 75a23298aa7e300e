/*
 * Shared callback that writes a received OnboardingStatus into the onboarding controller. Its type
 * fits the completion that fetchStatus expects.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pp.i_2;

public final class OnboardingStatusUpdater extends Lambda implements Function1 {
   public static final OnboardingStatusUpdater INSTANCE = new OnboardingStatusUpdater();

   public OnboardingStatusUpdater() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      OnboardingStatus status = (OnboardingStatus) o;
      i_2.f(status, "onboardingStatus");
      // Goes through the checked getInstance, so a null shared instance throws here instead of
      // being called.
      OnboardingStatusController.companion.getInstance().updateStatus(status);
      return Unit.INSTANCE;
   }
}
