/*
 * Function1 adapter bound to one hub and one Pair of Service and String key; invoke passes each
 * LoadState with that pair to onNewspapersLoaded, which drops results whose Service is no longer
 * the current one.
 */
package hub;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.LoadState;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    public final PublicationsHubViewModel owner;
    public final Pair<Service, String> servicePair;

    public ResultHandler(PublicationsHubViewModel publicationsHubViewModel, Pair<Service, String> pair) {
        super(1);
        this.owner = publicationsHubViewModel;
        this.servicePair = pair;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadState loadState = (LoadState) obj;
        owner.onNewspapersLoaded(loadState, servicePair);
        return Unit.INSTANCE;
    }
}
