/*
 * Ignores the list it receives and re-runs TranslationStateController.observeService whenever
 * reachability reports.
 */
package app.autotranslate;

import java.util.List;

import app.auth2.ServiceReachabilityManager;

public final class ServiceListConsumer implements ServiceReachabilityManager.Listener {
    public final TranslationStateController owner;

    public ServiceListConsumer(TranslationStateController c) {
        this.owner = c;
    }

    @Override
    public final void accept(Object value) {
        List it = (List) value;

        owner.observeService();
    }
}
