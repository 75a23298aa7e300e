package navigation;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;

import java.util.EnumMap;
import java.util.Map;

import app.articlemenu.FlowViewType;

/**
 * The bottom navigation bar of the main activity: one button per tab. A tap empties the main
 * router and opens the tab's first screen through the navigation controller; screens mark their
 * tab as selected when they are shown (select / showTab).
 */
public class Navbar {

    public enum Tab {
        TOP_NEWS(R.string.navbar_top_news),
        MY_LIBRARY(R.string.navbar_my_library),
        ACCOUNTS(R.string.navbar_accounts),
        CATALOG(R.string.navbar_catalog);

        public final int title;

        Tab(int title) {
            this.title = title;
        }
    }

    public final ActivityTracker navigationController;
    private final Map<Tab, TextView> buttons = new EnumMap<>(Tab.class);
    private RouterFragment router;
    private Tab selected;

    public Navbar(ActivityTracker navigationController) {
        this.navigationController = navigationController;
    }

    /** Fills the bar view with the tab buttons of the given activity's main router. */
    public void init(RouterFragment router, Activity activity, ViewGroup bar) {
        this.router = router;
        buttons.clear();
        bar.removeAllViews();
        if (bar instanceof LinearLayout) {
            ((LinearLayout) bar).setOrientation(LinearLayout.HORIZONTAL);
        }
        for (final Tab tab : Tab.values()) {
            if (tab == Tab.CATALOG && !app.component2.AppContainer.getInstance().getAppConfig().isCatalogAllowed()) {
                continue;
            }
            TextView button = new TextView(activity);
            button.setId(View.generateViewId());
            button.setText(tab.title);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(activity.getResources().getDimensionPixelSize(R.dimen.navbar_height));
            button.setOnClickListener(v -> open(tab));
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            buttons.put(tab, button);
        }
        if (selected != null) {
            highlight(selected);
        }
    }

    /** Opens a tab: its first screen replaces what the main router shows. */
    public void open(Tab tab) {
        if (router == null || !router.isAdded()) {
            return;
        }
        router.clear();
        switch (tab) {
            case TOP_NEWS:
                navigationController.launch(router, FlowViewType.TopNews.name());
                break;
            case MY_LIBRARY:
                RouterFragment.openFragmentDefault(router, new app.handlers.MyLibraryFragment(), null, null, 6, null);
                break;
            case ACCOUNTS:
                navigationController.openAccount(router);
                break;
            case CATALOG:
                navigationController.openDefault(router);
                break;
        }
        highlight(tab);
    }

    /** A screen of that tab is shown: the tab is marked selected. */
    public void select(Fragment fragment, Tab tab) {
        highlight(tab);
    }

    public void showTab(Fragment fragment, Tab tab) {
        highlight(tab);
    }

    public Tab getSelected() {
        return selected;
    }

    private void highlight(Tab tab) {
        selected = tab;
        for (Map.Entry<Tab, TextView> entry : buttons.entrySet()) {
            TextView button = entry.getValue();
            boolean on = entry.getKey() == tab;
            button.setSelected(on);
            button.setAlpha(on ? 1f : 0.6f);
        }
    }
}
