/*
 * A no-argument Kotlin function that, each time it runs, sends the shared StopAction instance to
 * the radio fragment's dispatchPlaybackAction and returns Unit.
 */
package app.radio;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DispatchStopAction extends Lambda<Unit> implements Function0<Unit> {
    public final RadioFragment fragment;

    public DispatchStopAction(RadioFragment radioFragment) {
        super(0);
        this.fragment = radioFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.dispatchPlaybackAction(PlayerAction.StopAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
