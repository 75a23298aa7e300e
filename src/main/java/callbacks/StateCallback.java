package callbacks;

import hub.PublicationsHubViewModel;

/**
 * Called when a watched state changes; kind says which owner (R8 merged lambdas).
 * kind 3: PublicationsHubViewModel - the hub items changed, so the hub state is posted again.
 */
public final class StateCallback implements androidx.lifecycle.Observer<Object> {
    public final Object owner;
    public final int kind;

    public StateCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        switch (kind) {
            case 3:
                ((PublicationsHubViewModel) owner).postState();
                return;
            default:
                throw new IllegalStateException("StateCallback: unknown kind " + kind);
        }
    }
}
