package app.menu;

import android.app.Activity;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import app.component2.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The kind of an entry of the account hub's configurable menu. Its action receives the hub's child
 * router, the active service, the hideToolbar flag and the entry's url.
 */
public final class AccountMenuItem {

    /** Opens the entry's url as a web page through the page controller. */
    public static final AccountMenuItem WEB_PAGE = new AccountMenuItem((router, service, hideToolbar, url) -> {
        Activity activity = router.getActivity();
        AppContainer.get().pageController().openUrl(activity, url);
        return Unit.INSTANCE;
    });

    public final Function4<RouterFragment, Service, Boolean, String, Unit> action;

    public AccountMenuItem(Function4<RouterFragment, Service, Boolean, String, Unit> action) {
        this.action = action;
    }
}
