/*
 * Keeps track of the onboarding status, both in the user settings and through status requests.
 * fetchStatus asks for the status and passes it on to a completion. finish and complete send a
 * final status. updateStatus writes a received status into the user settings and then tells
 * onCompleted whether the onboarding was cancelled. One shared instance is created when the class
 * initializes and is reached through getInstance, companion or Companion.
 */
package app.onboarding;

import events.LoginEvent;

import app.component2.AppContainer;
import app.dispatch2.DispatchConsumer;
import app.dispatch2.PageEventConsumer;
import app.download2.DownloadResultHandler;
import app.settings.UserSettings;

import co.v_2;

import com.evsanor.pressreader.android.core.Service;

import bus.EventBus;

import jo.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pp.i_2;

import status.StatusRequestBuilder;

public final class OnboardingStatusController {
   /**
    * Holds the static helpers reset and a checked getInstance, which both work on the instance
    * field below.
    */
   public static final OnboardingStatusController.OnboardingStatusHolder companion = new OnboardingStatusController.OnboardingStatusHolder();
   /**
    * Public and not final, so it can be replaced or set to null; the checked getInstance in
    * OnboardingStatusHolder throws in the null case, while the plain getInstance returns null.
    */
   public static OnboardingStatusController instance = new OnboardingStatusController();
   public final eo.a_2 disposables = new eo.a_2();
   /**
    * Starts as a no-op. finish calls it only for a cancelled finish, and updateStatus calls it on
    * every update with true only for CANCELLED_OR_ABORTED.
    */
   public OnboardingStatusController.NoOpBooleanCallback onCompleted = OnboardingStatusController.NoOpBooleanCallback.INSTANCE;

   /** The shared controller (the same as companion.getInstance()). */
   public static OnboardingStatusController getInstance() {
      return instance;
   }

   public OnboardingStatusController() {
      // Runs when the shared instance is created, so the LoginEvent listener (PageEventConsumer
      // kind 29) is registered as soon as the class initializes, and its subscription is kept in
      // disposables.
      this.disposables.c(EventBus.INSTANCE.listen(LoginEvent.class).j(do_.a_2.a()).k(new PageEventConsumer(this, 29)));
   }

   public final void fetchStatus(Service service, eo.a_2 disposable, Function1<? super OnboardingStatus, Unit> completion) {
      i_2.f(disposable, "disposable");
      i_2.f(completion, "completion");
      // With no service, the completion gets UNKNOWN at once and no request is made.
      if (service != null) {
         v_2 request = StatusRequestBuilder.build$default(new StatusRequestBuilder(), null, null, 3).u(do_.a_2.a());
         DispatchConsumer onSuccess = new DispatchConsumer(completion, 25);
         DownloadResultHandler onError = DownloadResultHandler.INSTANCE;
         g_2 observer = new g_2<>(onSuccess, onError);
         request.d(observer);
         // The observer goes into the caller's disposable, not this controller's, so the caller
         // owns the request; success reaches the completion through DispatchConsumer kind 25.
         disposable.c(observer);
      } else {
         completion.invoke(OnboardingStatus.UNKNOWN);
      }
   }

   public final void finish(boolean cancelled) {
      OnboardingStatus status;
      // A completed flag in the settings wins: finish(true) then still sends COMPLETED. A flag
      // that is not set gives CANCELLED_OR_ABORTED when cancelled, and UNKNOWN otherwise.
      if (AppContainer.getInstance().getUserSettings().isOnboardingCompleted()) {
         status = OnboardingStatus.COMPLETED;
      } else if (cancelled) {
         status = OnboardingStatus.CANCELLED_OR_ABORTED;
      } else {
         status = OnboardingStatus.UNKNOWN;
      }

      // UNKNOWN is never sent, so finish(false) before the onboarding is marked completed sends
      // nothing.
      if (status != OnboardingStatus.UNKNOWN) {
         this.disposables.c(StatusRequestBuilder.updateStatus$default(new StatusRequestBuilder(), status).A());
      }

      // Only a cancelled finish notifies onCompleted, and it passes true.
      if (cancelled) {
         this.onCompleted.invoke(cancelled);
      }
   }

   /** The onboarding was gone through: it is marked completed here and on the server. */
   public final void complete() {
      AppContainer.getInstance().getUserSettings().markCompleted();
      finish(false);
   }

   public final void updateStatus(OnboardingStatus status) {
      i_2.f(status, "status");
      // Any status other than COMPLETED, UNKNOWN included, resets the settings and then writes
      // is_onboarding_passed as false. Because the write comes after reset, the flag ends up false
      // before listeners are notified.
      if (status == OnboardingStatus.COMPLETED) {
         AppContainer.getInstance().getUserSettings().markCompleted();
      } else {
         UserSettings settings = AppContainer.getInstance().getUserSettings();
         settings.reset();
         settings.prefs.edit().putBoolean("is_onboarding_passed", false).apply();
         settings.notifyChanged();
      }

      this.onCompleted.invoke(status == OnboardingStatus.CANCELLED_OR_ABORTED);
   }

   /**
    * The default onCompleted: it unboxes its argument and does nothing else, so a null argument
    * throws NullPointerException.
    */
   public static final class NoOpBooleanCallback extends Lambda implements Function1 {
      public static final OnboardingStatusController.NoOpBooleanCallback INSTANCE = new OnboardingStatusController.NoOpBooleanCallback();

      public NoOpBooleanCallback() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         ((Boolean) o).booleanValue();
         return Unit.INSTANCE;
      }
   }

   /** The controller's static side under the name Kotlin callers give it (see OnboardingStatusHolder). */
   public static final Companion Companion = new Companion();

   public static final class Companion {
      public final OnboardingStatusController getInstance() {
         return companion.getInstance();
      }
   }

   public static final class OnboardingStatusHolder {
      /** Starts the onboarding over: the status is no longer completed, here and for the next start. */
      public final void reset() {
         getInstance().updateStatus(OnboardingStatus.NOT_COMPLETED);
      }

      public final OnboardingStatusController getInstance() {
         // If instance has been set to null, the Exception is rethrown unchanged and undeclared
         // through sneakyThrow.
         try {
            OnboardingStatusController current = OnboardingStatusController.instance;
            if (current == null) {
               throw new Exception("OnboardingStatusController: _instance is null");
            }
            return current;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
