/*
 * Consumer that ignores the value it receives and asks the owning PublicationsViewModel to reload
 * its data; both codes do the same thing.
 */
package app.hub;

public final class ConsumerAction implements fo.e_2 {
    public final int code;
    public final PublicationsViewModel owner;

    @Override
    public final void accept(Object arg1) {
        switch (this.code) {
            case 0: {
                owner.reloadData();
                return;
            }
            default: {
                owner.reloadData();
                return;
            }
        }
    }

    public ConsumerAction(PublicationsViewModel owner, int code) {
        super();
        this.code = code;
        this.owner = owner;
    }
}
