/*
 * SAX end-text listener whose kind picks both the target type and what happens to the element
 * text: reload interval, image URL, page sizes, a cid or an authorized flag. The target must match
 * the kind, or the cast throws.
 */
package ee;

import java.util.ArrayList;

import je.ArticleTitle;
import je.ImageList;
import je.PageSize;

import ke.ReaderState;

import app.download.ItemDownloader;

import app.api.ServiceInfoResult;

public final class MirovikSaxEndListener implements android.sax.EndTextElementListener {



	@Override
	public final void end(String str) {
		switch (kind) {
		case 0: {
			HotspotManager manager = (HotspotManager)target;
			// call-interval is sent in seconds
			manager.refreshIntervalMs = Integer.parseInt(str) * 1000;
			manager.reloadHandler.removeMessages(1);
			manager.reloadHandler.sendEmptyMessageDelayed(1, manager.refreshIntervalMs);
			return;
		}
		case 1: {
			ImageList.Holder holder = (ImageList.Holder)target;
			ImageList imageList = holder.imageList;
			if (imageList.urls == null) {
				imageList.urls = new ArrayList<>();
			}
			// The URL list is created on first use, and spaces are encoded, so "a b.jpg" becomes
			// baseUrl + "a%20b.jpg".
			holder.imageList.urls.add(holder.imageList.baseUrl + str.replace(" ", "%20"));
			return;
		}
		case 2: {
			ArticleTitle.ConsentType consentType = (ArticleTitle.ConsentType)target;
			PageSize size = PageSize.parse(str);
			// Sizes that fail to parse are skipped.
			if (size != null) {
				consentType.owner.pageSizes.add(size);
			}
			return;
		}
		case 3: {
			ReaderState state = (ReaderState)target;
			PageSize size = PageSize.parse(str);
			if (size != null) {
				state.settings.pageSetup.pageSize = size;
			}
			return;
		}
		case 4:
			((ItemDownloader)target).cidFilter.cids.add(str);
			return;
		default:
			((ServiceInfoResult)target).authorized = "1".equals(str);
			return;
		}
	}

	;

	public final int kind;
	public final Object target;

	public MirovikSaxEndListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

}
