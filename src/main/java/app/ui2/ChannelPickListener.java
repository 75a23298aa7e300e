/*
 * When a newspaper is picked in the channel sheet, opens the channels route with its cid under
 * SELECTED_CID. It then closes the sheet.
 */
package app.ui2;

import app.channels.NewspaperPicker;
import app.common.RouterExtensions;
import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.core.RouterFragment;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import pp.Intrinsics;

public final class ChannelPickListener implements NewspaperPicker.Listener {
    public final ChannelPickerSheet sheet;

    @Override
    public final void onNewspaperSelected(IssueInfo newspaper) {
        Intrinsics.f(newspaper, "newspaper");
        RouterFragment routerFragment = sheet.getRouterFragment();
        // Without a router fragment there is no navigation, but the sheet is still dismissed.
        if (routerFragment != null) {
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("SELECTED_CID", newspaper.cid);
            RouterExtensions.navigateTo(routerFragment, "channels", BundleKt.bundleOf(pairs));
        }
        sheet.dismiss();
    }

    public ChannelPickListener(ChannelPickerSheet sheet) {
        this.sheet = sheet;
    }
}
