/*
 * Lists the onboarding states, each with a fixed integer code from -1 to 2, and
 * Companion.fromValue turns a code back into its status.
 */
package app.onboarding;

public enum OnboardingStatus {
   UNKNOWN(-1),
   NOT_COMPLETED(0),
   COMPLETED(1),
   CANCELLED_OR_ABORTED(2);

   public static final OnboardingStatus.Companion Companion = new OnboardingStatus.Companion();
   private final int value;

   OnboardingStatus(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static final class Companion {
      /**
       * Linear search over values() that returns the first status with an equal code. A code with
       * no match, such as 7, falls back to UNKNOWN, the same result as -1.
       */
      public final OnboardingStatus fromValue(int value) {
         OnboardingStatus match;
         search: {
            OnboardingStatus[] statuses = OnboardingStatus.values();
            int length = statuses.length;
            int index = 0;

            while(true) {
               if (index >= length) {
                  match = null;
                  break search;
               }

               match = statuses[index];
               if (match.getValue() == value) {
                  break;
               }

               ++index;
            }
         }

         OnboardingStatus result = match;
         if (match == null) {
            result = OnboardingStatus.UNKNOWN;
         }

         return result;
      }
   }
}
