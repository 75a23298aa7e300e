/*
 * Reacts to events for a PublicationsViewModel, picked by code: 0 reloads data, 1 logs a resource
 * URL update, clears the owner's cache and reloads, and any other code restarts the owner's
 * loader.
 */
package app.hub;

public final class EventConsumer implements fo.e_2 {
    public final int code;
    public final PublicationsViewModel owner;

    @Override
    public final void accept(Object o) {
        switch (this.code) {
            case 0: {
                owner.reloadData();
                return;
            }
            case 1: {
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("BOOK");
                log.g("ResourceUrlUpdated | subscribe");
                // The cache is cleared before the reload, so the reload does not run against the
                // old cache contents.
                owner.cache.clear();
                owner.reloadData();
                return;
            }
            default: {
                owner.loader.restart();
                return;
            }
        }
    }

    public EventConsumer(PublicationsViewModel owner, int code) {
        super();
        this.code = code;
        this.owner = owner;
    }
}
