/*
 * Binds the inflated fragment_order layout of the order screen to typed fields. inflate builds the
 * layout and passes it to bind, which first checks a fixed list of required views and only then
 * calls the constructor. The constructor then looks up its own set of fields by ID and keeps
 * whatever it finds, so a field whose ID the layout lacks holds null. LogoState reads logoLoader
 * whenever it is asked, so its answer follows the logo view as it is at that moment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;
import com.evsanor.pressreader.android.view.CalendarView;
import com.pacificmagazines.newidea.R;

import androidx.viewbinding.ViewBinding;

import fs.d0_2;

import resources.ResourceIds;

public final class OrderBinding implements ViewBinding {
    public final View rootView;
    /** The screen's coordinator; its tag names the layout variant ("tablet" or not). */
    public final CoordinatorLayout orderCoordinator;
    public final AppBarLayout orderAppbar;
    public final Toolbar toolbar;
    public final View toolbarListen;
    public final OrderThumbnailView orderThumbnail;
    public final View thumbnailTitleLayout;
    public final View orderMiroVikLogo;
    public final View orderGestureOverlayView;
    /** Only in the large landscape layout. */
    public final View orderRootScrollViewLargeLand;
    public final MaterialButton orderscreenFollowButton;
    public final TextView tvBalance;
    /** The scroll content beside the cover; only in the tablet layout. */
    public final ViewGroup contentContainer;
    /** The panel of title and follow button that lines up with the cover on tablets. */
    public final View infoPanel;
    /** The publication logo over the cover, with its spinner; only in layouts that show it. */
    public final com.evsanor.pressreader.android.view.LogoLoaderLayout logoLoader;
    /**
     * This is an inner-class instance, so hasLogo reads this binding's logoLoader each time it is
     * called rather than a value saved at construction.
     */
    public final LogoState logoState = new LogoState();

    /** Whether the logo view has an image to show. */
    public final class LogoState {
        public boolean hasLogo() {
            // Returns false both when the layout has no logo loader and when the loader's logo
            // view has no drawable set yet.
            return logoLoader != null && logoLoader.logo.getDrawable() != null;
        }
    }

    /**
     * bind checks none of the IDs read here, so any field below may be null if the given view tree
     * lacks that ID.
     */
    public OrderBinding(View view) {
        this.rootView = view;
        this.orderCoordinator = (CoordinatorLayout) view.findViewById(R.id.order_coordinator);
        this.orderAppbar = (AppBarLayout) view.findViewById(R.id.order_appbar);
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbarListen = view.findViewById(R.id.toolbar_listen);
        this.orderThumbnail = (OrderThumbnailView) view.findViewById(R.id.order_thumbnail);
        this.thumbnailTitleLayout = view.findViewById(R.id.thumbnail_title_layout);
        this.orderMiroVikLogo = view.findViewById(R.id.order_miro_vik_logo);
        this.orderGestureOverlayView = view.findViewById(R.id.order_gesture_overlay_view);
        this.orderRootScrollViewLargeLand = view.findViewById(R.id.order_root_scroll_view_large_land);
        this.orderscreenFollowButton = (MaterialButton) view.findViewById(R.id.orderscreen_follow_button);
        this.tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        this.contentContainer = (ViewGroup) view.findViewById(R.id.order_content_container);
        // This is not a separate lookup: infoPanel and thumbnailTitleLayout are the same view
        // object, or both are null.
        this.infoPanel = this.thumbnailTitleLayout;
        this.logoLoader = (com.evsanor.pressreader.android.view.LogoLoaderLayout) view.findViewById(R.id.order_logo_loader);
    }

    public static OrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false so that the parent can supply layout params
        // without the view being attached. It is attached below only when asked, and in that case
        // parent must not be null.
        View view = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Going through bind means a missing required view throws before any binding object
        // exists.
        return bind(view);
    }

    /**
     * Checks the required views one by one in a fixed order, taking IDs from both R.id and
     * ResourceIds. i always holds the ID being checked, so when a check fails the exception names
     * that ID. For example, if order_cb_subscribe is absent, the first three checks pass, i is
     * R.id.order_cb_subscribe, and the message ends with its resource name. The views found here
     * are only tested, never stored.
     */
    public static OrderBinding bind(View view) {
        int i = R.id.calendarView;
        if (((CalendarView) d0_2.i(view, i)) != null) {
            // optional view, its absence is not an error
            ImageButton imageButton = (ImageButton) d0_2.i(view, ResourceIds.checkboxes_listen);
            i = R.id.order_btn_ok;
            if (((MaterialButton) d0_2.i(view, i)) != null) {
                i = ResourceIds.order_cb_include_supplements;
                if (((SwitchCompat) d0_2.i(view, i)) != null) {
                    i = R.id.order_cb_subscribe;
                    if (((SwitchCompat) d0_2.i(view, i)) != null) {
                        i = ResourceIds.order_cb_subscribe_splitter;
                        if (d0_2.i(view, i) != null) {
                            i = R.id.order_checkboxes_buttons_layout;
                            if (((RelativeLayout) d0_2.i(view, i)) != null) {
                                i = R.id.order_download_progress;
                                if (((NewspaperDownloadProgress) d0_2.i(view, i)) != null) {
                                    i = ResourceIds.payment_options_loader;
                                    if (((ProgressBar) d0_2.i(view, i)) != null) {
                                        i = ResourceIds.see_all_payment_options;
                                        if (((MaterialButton) d0_2.i(view, i)) != null) {
                                            i = R.id.service_spinner;
                                            if (((Spinner) d0_2.i(view, i)) != null) {
                                                i = ResourceIds.service_spinner_splitter;
                                                if (d0_2.i(view, i) != null) {
                                                    return new OrderBinding(view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails. Callers see a NullPointerException, not a checked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
