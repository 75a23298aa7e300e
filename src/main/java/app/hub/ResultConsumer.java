/*
 * Consumer for a PublicationsViewModel, picked by code. Code 0 ignores the value, clears the
 * owner's cache and reloads data. Any other code takes the value as an OpenRequest and dispatches
 * an Open action built from its target and extra.
 */
package app.hub;

import navigation.OpenRequest;

public final class ResultConsumer implements fo.e_2 {
    public final int code;
    public final PublicationsViewModel owner;

    @Override
    public final void accept(Object o) {
        switch (this.code) {
            case 0: {
                owner.cache.clear();
                owner.reloadData();
                return;
            }
            default: {
                OpenRequest request = (OpenRequest) o;
                owner.dispatch(new PublicationsViewModel.Action.Open(request.target, request.extra));
                return;
            }
        }
    }

    public ResultConsumer(PublicationsViewModel owner, int code) {
        super();
        this.code = code;
        this.owner = owner;
    }
}
