package homefeed2;

import io.reactivex.functions.Consumer;

/** Error handler of a load of a feed block; kind says which. */
public final class TranslationTarget implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public TranslationTarget(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 11:
                // The status of a newspaper block's issue could not be read: the block keeps the
                // status it shows, and the failure is logged.
                ju.a_2.a.o(((NewspaperViewHolder) target).tag);
                ju.a_2.a(error);
                return;
            default:
                throw new IllegalStateException("TranslationTarget: unknown kind " + kind);
        }
    }
}
