/*
 * Callable that runs one service request chosen by kind and returns what its SAX listeners
 * collected. Kind 0 fills a MirovikInfo from three text elements, kind 1 collects bundles and
 * marks those outside every group as standalone, and kind 2 gathers thumbnail URLs. Any other kind
 * loads the catalog through CatalogRegistry. Each call builds a fresh request and result, so one
 * instance can be called more than once.
 */
package ee;

import android.sax.Element;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.layout.expunges.BundleStartListener;

import app.mirovik.MirovikInfo;

import java.util.ArrayList;

import je.GroupStartListener;
import je.ItemStartListener;

import app.reader.newspaper.CatalogRegistry;

import nc.GenericEndTextListener;
import nc.MirovikNameListener;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.api.ApiRequest;
import app.api.ServiceRequests;

public final class MirovikLoadTask implements java.util.concurrent.Callable {

	@Override
	public final Object call() throws Exception {

		switch (kind) {
		case 0: {
			MirovikInfo info = new MirovikInfo();
			ApiRequest request = new ApiRequest("get-mirovik-info", false);
			// Each text element sets its MirovikInfo field through its own listener; an element
			// missing from the response leaves its field at the default.
			request.root.getChild("brought-to-you-message").setEndTextElementListener(new SaxEndTextListener(info, 0));
			request.root.getChild("sponsored-by-message").setEndTextElementListener(new GenericEndTextListener(info, 1));
			request.root.getChild("mirovik-name").setEndTextElementListener(new MirovikNameListener(info, 1));
			request.execute(service, null);
			return info;
		}
		case 1: {
			// current and state are shared holders passed to the bundle and item listeners during
			// one parse.
			ObjectRef current = new ObjectRef<>();
			IntRef state = new IntRef();
			ArrayList<Bundle> bundles = new ArrayList<>();
			ArrayList groupedIds = new ArrayList<>();
			ApiRequest request = new ApiRequest("get-bundles", false);
			Element bundleElement = request.root.getChild("bundles").getChild("bundle");
			Element groupElement = request.root.getChild("bundle-groups").getChild("bundle-group");
			bundleElement.setStartElementListener(new BundleStartListener(current, service, state, bundles));
			Element cidsElement = bundleElement.getChild("cids");
			if (cidsElement != null) {
				Element itemElement = cidsElement.getChild("item");
				if (itemElement != null) {
					itemElement.setStartElementListener(new ItemStartListener(current, 1));
				}
			}
			groupElement.setStartElementListener(new GroupStartListener(groupedIds, 2));
			request.execute(service, null);
			// Bundles that belong to no group are standalone
			for (Bundle bundle : bundles) {
				// Example: bundles 1, 2 and 3 with grouped ids [2] leave 1 and 3 marked
				// standalone.
				bundle.standalone = !groupedIds.contains(bundle.id);
			}
			return bundles;
		}
		case 2: {
			ServiceRequests requests = ServiceRequests.INSTANCE;
			ArrayList urls = new ArrayList<>();
			ApiRequest request = new ApiRequest("get-thumbnail-urls", false);
			// Caching is turned off for this request.
			request.cacheable = false;
			request.root.getChild("thumbnailUrls").getChild("thumbnailUrl")
				.setEndTextElementListener(new GenericEndTextListener(urls, 5));
			request.execute(service, null);
			return urls;
		}
		default:
			return CatalogRegistry.forService(service, false).load();
		}
	}

	;

	public final int kind;
	public final com.evsanor.pressreader.android.core.Service service;

	public MirovikLoadTask(com.evsanor.pressreader.android.core.Service service, int kind) {
		this.kind = kind;
		this.service = service;
	}

}
