/*
 * A ProgressDialog whose dismiss() catches any Exception and passes it to ju.a_2.a.d instead of
 * throwing.
 */
package app.auth2;

import android.app.ProgressDialog;
import android.content.Context;

public final class SafeProgressDialog extends ProgressDialog {

	@Override
	public final void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			ju.a_2.a.d(e);
		}
	}

	public SafeProgressDialog(Context context) {
		super(context);
	}
}
