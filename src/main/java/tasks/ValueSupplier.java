package tasks;

import io.reactivex.MaybeEmitter;

/**
 * A source of at most one value for CreateSource (a Maybe): emitResult gets the subscription's
 * emitter, a CreateSource.Emitter, which may succeed once, complete empty or fail.
 */
public interface ValueSupplier<T> {

    void emitResult(MaybeEmitter<T> emitter) throws Exception;
}
