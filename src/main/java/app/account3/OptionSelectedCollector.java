package app.account3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ChannelsKt;

/**
 * Launched in the view model scope after a consent update failed: tells the screen to put the
 * option's switch back to its state before the change (the opposite of the requested value), as
 * the pair (option, state to restore) on the view model's event channel.
 */
public final class OptionSelectedCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NotificationSettingsViewModel owner;
    public final NotificationSettingsViewModel.ConsentType option;
    public final boolean enabled;

    public OptionSelectedCollector(NotificationSettingsViewModel owner, NotificationSettingsViewModel.ConsentType option,
                                   boolean enabled, Continuation<?> continuation) {
        this.owner = owner;
        this.option = option;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The channel is conflated, so sending never has to wait.
        ChannelsKt.trySendBlocking(this.owner.eventChannel, new Pair<>(this.option, !this.enabled));
        return Unit.INSTANCE;
    }
}
