/*
 * Forwards every account-manager event to HotspotManager.scheduleReload and ignores the event
 * value.
 */
package ee;

import app.auth2.ServiceReachabilityManager;

public final class HotspotReloadListener implements ServiceReachabilityManager.Listener {

	@Override
	public final void accept(Object serArg) {
		manager.scheduleReload();
	}

	;

	public final HotspotManager manager;

	public HotspotReloadListener(HotspotManager manager) {
		this.manager = manager;
	}

}
