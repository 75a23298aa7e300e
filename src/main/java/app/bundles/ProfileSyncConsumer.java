package app.bundles;

/**
 * Kind 6: the opened issue was added to the user's reading profile (OrderHelper); the success is
 * logged with the issue it concerns. It serves as the success callback of a Completable (run) or
 * of a Single (accept).
 */
public final class ProfileSyncConsumer implements fo.a_2, fo.e_2<Object> {
    public final Object item;
    public final int kind;

    public ProfileSyncConsumer(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        ju.a_2.a_3 log = ju.a_2.a;
        log.o("Profiles");
        log.a("added to profile: " + item);
    }

    @Override
    public void accept(Object result) {
        run();
    }
}
