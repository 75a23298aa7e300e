package com.braze;

import android.util.Pair;

import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;

import adapters.CommentsAdapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import payment.PaymentHandler;

/**
 * Kind 12 is a Consumer: a payment flow that loaded its issue finishes. Kind 14 is an
 * ObservableOnSubscribe that builds one row holder per loaded comment of a raw comments view.
 */
public final class a_2 implements Consumer, ObservableOnSubscribe {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            default: {
                // Kind 12: with no active subscription the issue of the current response was
                // loaded; that ends the flow, as it does at once when there is no issue to load.
                PaymentHandler owner = (PaymentHandler) this.target;
                owner.finish(true);
                return;
            }
        }
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            default: {
                // Kind 14: runs off the main thread. Each comment gets a freshly inflated holder,
                // emitted with its index; the subscriber binds it and adds its view in order.
                RawCommentsThreadView view = (RawCommentsThreadView) this.target;
                int count = view.commentsThread.comments.size();
                for (int i = 0; i < count && !emitter.isDisposed(); i++) {
                    CommentsAdapter.BaseViewHolder holder =
                            (CommentsAdapter.BaseViewHolder) view.commentsAdapter.onCreateViewHolder(view.commentsList, 0);
                    emitter.onNext(new Pair<>(i, holder));
                }
                emitter.onComplete();
                return;
            }
        }
    }
}
