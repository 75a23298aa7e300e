package app.account2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.MenuItem;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.CallbackAdapter;
import app.auth2.ServiceManager;
import app.avatar.AvatarUploadPresenter;
import app.books.ServiceCallback;
import app.component2.AppContainer;
import app.dispatch2.BackgroundTask;
import app.menu.AccountMenuItem;
import app.settings.AppConfig;
import avatar.AvatarProvider;
import dispatch.DispatchConsumer;
import fragments.BaseFragment;
import io.reactivex.Single;

/**
 * The account hub: the signed-in account (name, avatar) above a menu (details, settings,
 * subscriptions, links, configurable web pages, sign out, delete account) whose screens open in
 * the hub's own child router.
 */
public class AccountFragment extends BaseFragment implements AvatarProvider {

    /** The request code of the hub's own picture chooser (the avatar). */
    public static final int REQUEST_CODE = AvatarUploadPresenter.REQUEST_PICK_AVATAR;
    public static final int requestCode = REQUEST_CODE;

    public final AppConfig config = AppContainer.get().getAppConfig();
    public final eo.a_2 disposables = new eo.a_2();
    public RouterFragment childRouterFragment;
    public AvatarUploadPresenter avatarUploadPresenter;
    /** Shown inside another screen: its child router is not registered with the page controller. */
    public boolean isEmbedded;
    public boolean hideToolbar;
    private final AccountViewModel viewModel = new AccountViewModel();

    /** The account the hub shows: the active service. */
    public static final class AccountViewModel {
        public Service getService() {
            return AppContainer.get().getServiceManager().getActiveService();
        }
    }

    public AccountViewModel getViewModel() {
        return viewModel;
    }

    public ServiceManager getServiceProvider() {
        return AppContainer.get().getServiceManager();
    }

    public Service getService() {
        return viewModel.getService();
    }

    public boolean isFinishing() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.isFinishing() || isRemoving() || !isAdded();
    }

    @Override
    public ImageView getAvatarView() {
        View view = getView();
        return view != null ? (ImageView) view.findViewById(R.id.account_hub_avatar) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            isEmbedded = args.getBoolean("isEmbedded", false);
            hideToolbar = args.getBoolean("hideToolbar", false);
        }
        return inflater.inflate(R.layout.fragment_account_hub, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RouterFragment router = (RouterFragment) getChildFragmentManager().findFragmentById(R.id.account_hub_router);
        if (router == null) {
            router = new RouterFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.account_hub_router, router).commitNow();
        }
        childRouterFragment = router;
        if (!isEmbedded) {
            getPageController().addRouter(router);
        }
        avatarUploadPresenter = new AvatarUploadPresenter(this, this, getService());

        view.findViewById(R.id.account_hub_details).setOnClickListener(new MenuClickListener(this, 0));
        view.findViewById(R.id.account_hub_settings).setOnClickListener(new MenuClickListener(this, 1));
        view.findViewById(R.id.account_hub_subscriptions).setOnClickListener(new ChildRouterClickListener(this, 0));
        view.findViewById(R.id.account_hub_avatar).setOnClickListener(new ChildRouterClickListener(this, 1));
        view.findViewById(R.id.account_hub_links).setOnClickListener(new PageClickListener(this, 0));
        view.findViewById(R.id.account_hub_sign_in).setOnClickListener(new PageClickListener(this, 1));
        view.findViewById(R.id.account_hub_sign_out).setOnClickListener(v -> confirm(R.string.account_hub_sign_out_confirm, false));
        view.findViewById(R.id.account_hub_delete).setOnClickListener(v -> confirm(R.string.account_hub_delete_confirm, true));
        View refresh = view.findViewById(R.id.account_hub_refresh);
        View progress = view.findViewById(R.id.account_hub_progress);
        refresh.setOnClickListener(v -> refresh(refresh, progress));
        String url = config.account.links.url;
        view.findViewById(R.id.account_hub_links).setVisibility(url == null || url.length() == 0 ? View.GONE : View.VISIBLE);

        setupButtons((ViewGroup) view.findViewById(R.id.selectable_buttons_configurable), view);
        updateView(view);
        // A sign-in (on the sign-in screen above the hub) re-renders the view.
        disposables.c(bus.EventBus.INSTANCE.listen(events.LoginEvent.class).j(do_.a_2.a()).k(e -> updateView(view)));
        // The user is refreshed on the service in the background; the result re-renders the view.
        disposables.c(Single.fromCallable(new BackgroundTask(this, 3))
                .subscribeOn(yo.a_2.c).observeOn(do_.a_2.a())
                .subscribe(new DispatchConsumer(this, 22), error -> timber.log.Timber.e((Throwable) error)));
    }

    /** Asks before signing out (ServiceAction) or deleting the account (v1/accounts/current). */
    public void confirm(int message, boolean delete) {
        FragmentActivity activity = getActivity();
        Service service = getService();
        if (activity == null || service == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, delete
                        ? new AccountDialogListener(this, activity, service)
                        : new ProcessingConfirmListener(this, activity, service))
                .setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Reloads the account from the server while the button shows progress. */
    private void refresh(View button, View progress) {
        Service service = getService();
        if (service == null) {
            return;
        }
        toggleProgress(button, progress, true);
        disposables.c(avatarUploadPresenter.accountLoader.load(service, true, false)
                .subscribeOn(yo.a_2.c).observeOn(do_.a_2.a())
                .doOnSuccess(s -> updateView(getView() != null ? getView() : button))
                .subscribe(new CallbackAdapter(this, button, progress, 4), new ServiceCallback(this, button, progress, 3)));
    }

    /** Shows the progress in place of the button while show is true. */
    public void toggleProgress(View button, View progress, boolean show) {
        button.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** After a failure: the progress goes away and the button is offered again unless busy. */
    public void setButtonsEnabled(View button, View progress, boolean busy) {
        toggleProgress(button, progress, busy);
        button.setEnabled(!busy);
    }

    /** Shows the account's name and avatar, and the entries that need a signed-in account. */
    public void updateView(View view) {
        Service service = getService();
        boolean signedIn = service != null && !service.isAnonymous();
        TextView name = view.findViewById(R.id.account_hub_name);
        if (name != null) {
            String text = null;
            if (service != null) {
                // a signed-in account's own name (its first and last names, AuthorizationManager), else the service's
                text = signedIn && service.fullName != null && service.fullName.length() > 0 ? service.fullName
                        : service.displayName != null && service.displayName.length() > 0 ? service.displayName : service.userName;
            }
            name.setText(text != null ? text : "");
        }
        setVisible(view, R.id.account_hub_sign_in, !signedIn);
        setVisible(view, R.id.account_hub_sign_out, signedIn);
        setVisible(view, R.id.account_hub_delete, signedIn);
        setVisible(view, R.id.account_hub_details, service != null);
        if (avatarUploadPresenter != null) {
            avatarUploadPresenter.service = service;
        }
    }

    private static void setVisible(View view, int id, boolean visible) {
        View child = view.findViewById(id);
        if (child != null) {
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The configured web pages (string-array account_menu_items, "title|url" each). */
    public List<MenuItem> getMenuItems() {
        List<MenuItem> items = new ArrayList<>();
        for (String entry : getResources().getStringArray(R.array.account_menu_items)) {
            int bar = entry.indexOf('|');
            if (bar > 0) {
                items.add(new MenuItem(entry.substring(0, bar), entry.substring(bar + 1)));
            }
        }
        return items;
    }

    /** One button per configured web page; they need an active service to be used. */
    public void setupButtons(ViewGroup group, View rootView) {
        group.removeAllViews();
        boolean enabled = getServiceProvider().getActiveService() != null;
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        View root = getView() != null ? getView() : rootView;
        for (MenuItem menuItem : getMenuItems()) {
            TextView button = (TextView) inflater.inflate(R.layout.account_hub_menu_button, group, false);
            button.setText(menuItem.getTitle());
            button.setEnabled(enabled);
            button.setOnClickListener(new MenuItemClickListener(AccountMenuItem.WEB_PAGE, this, menuItem, root, button));
            group.addView(button);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null
                && data.getData() != null && avatarUploadPresenter != null) {
            avatarUploadPresenter.imageUri = data.getData();
            uploadAvatar(null);
        }
    }

    /** Uploads the picked picture (the presenter's imageUri), or the photo given, as the avatar; the hub is then redrawn. */
    public void uploadAvatar(android.graphics.Bitmap photo) {
        disposables.c(io.reactivex.Completable.fromAction(new AvatarUploadTask(avatarUploadPresenter, photo, 2)::run)
                .subscribeOn(yo.a_2.c).observeOn(do_.a_2.a())
                .subscribe(() -> {
                    View view = getView();
                    if (view != null) {
                        updateView(view);
                    }
                }, Throwable::printStackTrace));
    }

    /** Back pops the screen the hub opened in its child router; on the hub itself it is not consumed. */
    @Override
    public boolean handleBack() {
        return childRouterFragment != null && childRouterFragment.handleBack();
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }
}
