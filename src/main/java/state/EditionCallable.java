package state;

import java.util.concurrent.Callable;

import app.download.Edition;

/** Hands an edition that needs no lookup on as it is (the source of a Single). */
public final class EditionCallable implements Callable<Edition> {
    public final Edition edition;
    public final int kind;

    public EditionCallable(Edition edition, int kind) {
        this.edition = edition;
        this.kind = kind;
    }

    @Override
    public Edition call() {
        return edition;
    }
}
