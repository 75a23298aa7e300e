/*
 * Builds the settings screen that lists a user's subscriptions. On binding it takes the view-model
 * factory, analytics tracker and app configuration from the application component. It then creates
 * a BundlePurchaseViewModel scoped to this fragment's ViewModelStore and observes five of its
 * LiveData streams with the view's lifecycle. Helper methods build the rows of that list (dates,
 * titles, subtitles, margins) and set switch states, waiting until a switch is attached to a
 * window. The toolbarHidden flag is shared by setToolbarHidden and onBindingCreated, so it takes
 * effect whether it is set before or after the view exists.
 */
package subscriptions.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView;
import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.analytics.firebase.AnalyticsTracker;
import app.base.BaseFragment;
import app.settings.AppConfig;
import databinding.MySubscriptionsBinding;
import di.ApplicationComponent;
import di.ComponentHolder;
import app.dispatch2.ListenClickListener;
import kotlin.jvm.functions.Function3;
import util.Density;
import pp.i_2;
import app.bundles.BundlePurchaseViewModel;

public final class MySubscriptionsFragment extends BaseFragment<MySubscriptionsBinding>  {

    /**
     * Same value as View.VISIBLE; the toolbar visibility choices pair it with 8 (View.GONE).
     */
    public static final int VISIBLE = 0;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public MySubscriptionsFragment(){
        super(null);
    }

    /**
     * Assigned in onBindingCreated and read back before each observe call there, with a null check
     * on each read.
     */
    public BundlePurchaseViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Written both in onAttach and in onBindingCreated, so it is set from attachment on.
     */
    public AnalyticsTracker analytics;
    public AppConfig appConfiguration;

    /**
     * Emptied in onDestroyView, so no entry outlives the view hierarchy its switch belongs to.
     */
    public HashMap<String, SettingsSwitchView> switchViews = new HashMap<>();

    /**
     * Written by setToolbarHidden and read when the binding is created, so a value set before the
     * view exists is still applied.
     */
    public boolean toolbarHidden;

    /**
     * Dependencies are fetched first because the view model can only be built from the fetched
     * factory.
     */
    @Override
    public final void onBindingCreated(MySubscriptionsBinding binding){
        {
            ApplicationComponent applicationComponent = (ApplicationComponent)ComponentHolder.Companion.instance.getComponent();
            this.viewModelFactory = applicationComponent.viewModelFactoryProvider.get();
            AnalyticsTracker analyticsTracker = applicationComponent.coreComponent.getAnalyticsTracker();
            // A null from the component fails here at once with this message, not later at first
            // use.
            Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
            this.analytics = analyticsTracker;
            AppConfig appConfig = applicationComponent.coreComponent.getAppConfiguration();
            Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method");
            this.appConfiguration = appConfig;

            ViewModelProvider.Factory factory;
            factory = this.viewModelFactory;
            // Without a factory no view model can be built; `throw null` raises a
            // NullPointerException and set-up stops.
            if (factory == null) {
                i_2.o("viewModelProvider");
                throw null;
            } else {
                ViewModelStore viewModelStore = getViewModelStore();
                i_2.e(viewModelStore, "viewModelStore");
                // ViewModelProvider keeps one BundlePurchaseViewModel per store, so binding this
                // fragment again reuses the same instance.
                BundlePurchaseViewModel model = new ViewModelProvider(viewModelStore, factory).get(BundlePurchaseViewModel.class);
                this.viewModel = model;
                if (model == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                LiveData liveData = model.errorDialog;
                // Observing with the view's lifecycle owner, not the fragment, removes the
                // observer when the view is destroyed, so a re-created view does not add duplicate
                // observers.
                LifecycleOwner owner = this.getViewLifecycleOwner();
                liveData.observe(owner, new ErrorDialogObserver(this, 0));
                model = this.viewModel;
                if (model == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                model.isLoading.observe(this.getViewLifecycleOwner(), new LoadingObserver(this, 0));
                model = this.viewModel;
                if (model == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                model.bundleSubscriptions.observe(this.getViewLifecycleOwner(), new BundleSubscriptionsObserver(this, 0));
                model = this.viewModel;
                if (model == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                model.compositeState.observe(this.getViewLifecycleOwner(), new CompositeStateObserver(this, 0));
                model = this.viewModel;
                if (model == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                model.isAccessAllowed.observe(this.getViewLifecycleOwner(), new AccessAllowedObserver(this, 0));
                Toolbar toolbar = ((MySubscriptionsBinding)this.getBinding()).toolbar;
                i_2.e(toolbar, "binding.toolbar");
                // Applies a toolbarHidden value that was set before the view existed; 8 is
                // View.GONE, so a hidden toolbar takes no space.
                boolean isToolbarVisible = !toolbarHidden;
                int visibility = isToolbarVisible ? VISIBLE : 8;
                toolbar.setVisibility(visibility);
                toolbar = ((MySubscriptionsBinding)this.getBinding()).toolbar;
                toolbar.setNavigationOnClickListener(new ListenClickListener(this, 3));
                binding.dataStatusView.getButton().setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 2));
                return;
            }
        }
    }

    /**
     * Before onBindingCreated the field is null and this method throws rather than return null.
     */
    public final AppConfig getAppConfiguration() {
        AppConfig config = this.appConfiguration;
        if (config == null) {
            i_2.o("appConfiguration");
            throw null;
        } else {
            return config;
        }
    }

    /**
     * Changes only the first character, and only when it is lower case; an empty string or one
     * with another first character is returned unchanged. For example, "monthly" gives "Monthly".
     */
    public final String capitalizeFirst(String text) {
        boolean notEmpty = text.length() > 0;
        if (notEmpty) {
            char first = text.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder builder = new StringBuilder();
                // Title case is used only where it differs from plain upper case
                char titleCase = Character.toTitleCase(first);
                if (titleCase != Character.toUpperCase(first)) {
                    builder.append(titleCase);
                } else {
                    // Upper-casing as a string can give more than one character, e.g. "ß" becomes
                    // "SS" under the default locale.
                    String head = text.substring(0, 1);
                    builder.append(head.toUpperCase(Locale.getDefault()));
                }
                String rest = text.substring(1);
                i_2.e(rest, "this as java.lang.String).substring(startIndex)");
                text = builder.append(rest).toString();
                i_2.e(text, "StringBuilder().apply(builderAction).toString()");
            }
        }

        return text;
    }

    /**
     * Labels the row with the expiry header when expires is true, otherwise the billing-date
     * header. The date is written as a two-digit day, the full month name and a four-digit year in
     * the default locale; a new formatter is made on each call.
     */
    public final SettingsPropertyView createDateProperty(Date date, boolean expires, Context context) {
        int header = expires ? R.string.subscription_expires_header : R.string.subscription_billing_date_header;
        SettingsPropertyView view = new SettingsPropertyView(context);
        view.getName().setText(header);
        view.getValue().setText(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date));
        return view;
    }

    /**
     * Builds a title row that grows to fit its text. Height -2 is WRAP_CONTENT, and the vertical
     * padding is 16 scaled by Density.scale (a scale of 2.0 gives 32 px). The name is bold
     * sans-serif, at most two lines, sized in pixels (unit 0) from a dimension resource.
     */
    public final SettingsPropertyView createTextProperty(String title, String name, Context context) {
        SettingsPropertyView view = new SettingsPropertyView(context);
        view.getPropertyView().getLayoutParams().height = -2;
        int padding = (int)(16.0F * Density.scale);
        View propertyView = view.getPropertyView();
        propertyView.setPadding(propertyView.getPaddingLeft(), padding, propertyView.getPaddingRight(), padding);
        view.getName().setText(title);
        view.getName().setTextSize(0, context.getResources().getDimension(R.dimen.settings_property_big_name_size));
        view.getName().setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        view.getName().setMaxLines(2);
        view.getValue().setText(name);

        // A null name hides the value (8, View.GONE) so the title has the row to itself.
        view.getValue().setVisibility((name != null) ? 0 : 8);

        // 4 is View.INVISIBLE: the divider is hidden but keeps its space.
        view.getDivider().setVisibility(4);

        return view;
    }

    /**
     * unlimited takes priority over trial; when neither holds the result is null, so callers must
     * handle a missing subtitle.
     */
    public final String subtitleFor(boolean unlimited, boolean trial) {
        return (String)(unlimited ? this.getString(R.string.subscription_unlimited_subtitle) : (trial ? this.getString(R.string.subscription_trial_subtitle) : null));
    }

    public final void setToolbarHidden(boolean hidden) {
        this.toolbarHidden = hidden;
        // Before the view exists the flag is kept for the view's set-up, which applies it.
        if (this.getBinding() == null) {
            return;
        }
        Toolbar toolbar = ((MySubscriptionsBinding)this.getBinding()).toolbar;
        i_2.e(toolbar, "binding.toolbar");
        int visibility = hidden ? 8 : VISIBLE;
        toolbar.setVisibility(visibility);
    }

    /**
     * Replaces the view's layout params with new ones, so any earlier margins or sizes are lost.
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; only the bottom margin comes from a
     * dimension resource.
     */
    public final void applyBottomMargin(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = view.getResources().getDimensionPixelOffset(R.dimen.settings_block_bottom_margin);
        view.setLayoutParams(params);
    }

    public final void setSwitchChecked(SwitchCompat switchView, boolean checked) {
        // Not attached yet: apply the state once the switch is attached to a window
        if (null == switchView.getWindowToken()) {
            // The listener removes itself on first attach, so the pending state is applied once.
            SwitchCheckListener listener = new SwitchCheckListener(switchView, this, checked);
            switchView.addOnAttachStateChangeListener(listener);
        } else {
            // Changes state only when it differs; jumpDrawablesToCurrentState skips the toggle
            // animation so the new state shows at once.
            if (switchView.isChecked() != checked) {
                switchView.setChecked(checked);
                switchView.jumpDrawablesToCurrentState();
            }
        }
    }

    /**
     * Unlike onBindingCreated, the tracker is not checked with requireNonNull here; a null tracker
     * reaches the check below and throws, and only when an activity is present.
     */
    @Override
    public  final void onAttach(Context context) {
        i_2.f(context, "context");
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        this.analytics = ((ApplicationComponent) ComponentHolder.Companion.instance.getComponent()).coreComponent.getAnalyticsTracker();
        if (activity != null) {
            AnalyticsTracker tracker = this.analytics;
            if (tracker == null) {
                i_2.o("analytics");
                throw null;
            }

            tracker.attachActivity(activity);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The switch views belong to the view hierarchy being destroyed, so the map is emptied
        // with it.
        this.switchViews.clear();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, MySubscriptionsBinding> getBindingInflater() {
        // Returns the one shared MySubscriptionsInflater.
        return MySubscriptionsInflater.INSTANCE;
    }

}
