/*
 * Handles a click on one configurable account menu button. It runs the AccountMenuItem's action
 * with the fragment's child router, the active service, the hideToolbar flag and the MenuItem's
 * URL. It then calls setupButtons again on the selectable button group inside view, together with
 * rootView.
 */
package app.account2;

import android.view.View;
import android.view.ViewGroup;

import app.menu.AccountMenuItem;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.MenuItem;
import com.pacificmagazines.newidea.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import pp.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Supplies the action that runs on click; menuItem supplies the URL that the action receives.
     */
    public final AccountMenuItem item;

    public final AccountFragment fragment;

    public final MenuItem menuItem;

    /**
     * The view that holds the selectable_buttons_configurable group; rootView is passed to
     * setupButtons alongside that group.
     */
    public final View view;

    public final View rootView;

    public MenuItemClickListener(
            AccountMenuItem item,
            AccountFragment fragment,
            MenuItem menuItem,
            View view,
            View rootView) {
        this.item = item;
        this.fragment = fragment;
        this.menuItem = menuItem;
        this.view = view;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View clickedView) {
        AccountMenuItem item = this.item;
        AccountFragment fragment = this.fragment;
        MenuItem menuItem = this.menuItem;
        View view = this.view;
        View rootView = this.rootView;
        int requestCode = AccountFragment.REQUEST_CODE;
        Intrinsics.f(item, "$item");
        Intrinsics.f(fragment, "this$0");
        Intrinsics.f(menuItem, "$menuItem");
        Intrinsics.f(view, "$view");
        Function4<RouterFragment, Service, Boolean, String, Unit> action = item.action;
        RouterFragment childRouterFragment = fragment.childRouterFragment;
        // The child router is read at click time, and a null one makes the click throw before the
        // action runs.
        if (childRouterFragment == null) {
            Intrinsics.o("childRouterFragment");
            throw null;
        }
        action.invoke(childRouterFragment, fragment.getServiceProvider().getActiveService(), fragment.hideToolbar, menuItem.getUrl());
        // The button group is looked up and set up again only after the action. The cast fails
        // with ClassCastException if that id does not name a ViewGroup.
        View buttons = view.findViewById(R.id.selectable_buttons_configurable);
        Intrinsics.e(buttons, "view.findViewById(R.id.s\u2026ble_buttons_configurable)");
        ViewGroup group = (ViewGroup) buttons;
        Intrinsics.e(rootView, "this");
        fragment.setupButtons(group, rootView);
    }
}
