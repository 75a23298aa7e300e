/*
 * SAX end-text listener whose kind selects the target and the field the element text is written
 * to: mirovik info, page sizes, a page id or a request body.
 */
package ee;

import android.sax.EndTextElementListener;

import app.mirovik.MirovikInfo;

import je.PageSize;
import je.ReadingSettings;

import ke.ReaderState;

import app.download.ItemInfo;
import app.download.LibraryItem;

import app.api.ApiRequest;

public final class SaxEndTextListener implements EndTextElementListener {

	@Override
	public final void end(String str) {

		switch (kind) {
		case 0:
			((MirovikInfo)target).broughtToYouBy = str;
			return;
		case 1:
			((ReadingSettings.Options)target).settings.pageSize = PageSize.parse(str);
			return;
		case 2: {
			ReaderState state = (ReaderState)target;
			PageSize size = PageSize.parse(str);
			if (size != null) {
				state.settings.viewSetup.defaultPageSize = size;
			}
			return;
		}
		case 3: {
			LibraryItem item = (ItemInfo)target;
			// All whitespace is stripped, so " 12 34 " becomes "1234".
			item.pageId = str.replaceAll("\\s", "");
			return;
		}
		default:
			((ApiRequest)target).bodyText = str;
			return;
		}
	}

	;

	public final int kind;
	public final Object target;

	public SaxEndTextListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

}
