package tasks;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** A piece of work run in the background once subscribed; its result or error goes to the consumers. */
public final class Task<T> {
    public final Callable<T> work;

    public Task(Callable<T> work) {
        this.work = work;
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).subscribe(onSuccess, onError);
    }
}
