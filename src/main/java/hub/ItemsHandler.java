/*
 * Function1 adapter whose invoke hands each LoadState to the owning hub's onFilteredNewspapers and
 * returns Unit, so a Kotlin-style callback can drive the view model.
 */
package hub;

import app.auth2.LoadState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemsHandler extends Lambda implements Function1 {
    public final PublicationsHubViewModel owner;

    public ItemsHandler(PublicationsHubViewModel publicationsHubViewModel) {
        super(1);
        this.owner = publicationsHubViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadState loadState = (LoadState) obj;
        owner.onFilteredNewspapers(loadState);
        return Unit.INSTANCE;
    }
}
