/*
 * Inflates the my_subscriptions layout and wraps it in a MySubscriptionsBinding, as a function of
 * three arguments (inflater, parent, attach flag) shared through INSTANCE. The layout is inflated
 * without attaching and is added to the parent only when asked. Each required child view is then
 * looked up in turn; the first one missing ends the chain, and its resource name goes into a
 * NullPointerException.
 */
package subscriptions.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsActionView;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsBlockView;
import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.pacificmagazines.newidea.R;

import fs.d0_2;

import kotlin.jvm.functions.Function3;

import databinding.MySubscriptionsBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import pp.i_2;

public final class MySubscriptionsInflater extends FunctionReferenceImpl implements Function3 {
    public static final MySubscriptionsInflater INSTANCE = new MySubscriptionsInflater();

    public MySubscriptionsInflater(){
        // Describes this function as a three-parameter reference to
        // MySubscriptionsBinding.inflate.
        super(3, MySubscriptionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evsanor/pressreader/android/accounts/databinding/MySubscriptionsBinding;", 0);
    }
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if the flag is null.
        boolean attachToParent = (Boolean) attachArg;
        i_2.f(inflater, "p0");

        // Inflating with attach false returns the layout root itself, so view stays the root even
        // when it is added to the parent below.
        View view = inflater.inflate(R.layout.my_subscriptions, parent, false);
        if (attachToParent) {

            // When attachToParent is true, parent must not be null.
            parent.addView(view);
        }

         // missingId always holds the ID about to be checked, so a failed lookup names that view
         // in the error.
         int missingId = R.id.collections_list;
         // The scroll view is only checked for presence; it is not passed to the binding.
         NestedScrollView  collectionsList  = (NestedScrollView) d0_2.i(view, R.id.collections_list);
        if (collectionsList != null){
              missingId = R.id.data_container;

            LinearLayout dataContainer = (LinearLayout)d0_2.i(view, R.id.data_container);
            if(dataContainer != null){
                  missingId = R.id.data_status_view;

                LoadingStatusView dataStatusView = (LoadingStatusView)d0_2.i(view, R.id.data_status_view);
                if(dataStatusView != null){
                      missingId = R.id.no_subscriptions_text;

                    TextView noSubscriptionsText = (TextView)d0_2.i(view, R.id.no_subscriptions_text);
                    if(noSubscriptionsText != null){
                          missingId = R.id.sign_in_action_view;

                        SettingsActionView signInActionView = (SettingsActionView)d0_2.i(view, R.id.sign_in_action_view);
                        if(signInActionView != null){
                              missingId = R.id.sign_in_block;

                            SettingsBlockView signInBlock = (SettingsBlockView)d0_2.i(view, R.id.sign_in_block);
                            if(signInBlock != null){
                                  missingId = R.id.subscription_list_layout;

                                LinearLayout subscriptionListLayout = (LinearLayout)d0_2.i(view, R.id.subscription_list_layout);
                                if(subscriptionListLayout != null){
                                      missingId = R.id.toolbar;

                                    Toolbar toolbar = (Toolbar)d0_2.i(view, R.id.toolbar);
                                    if(toolbar != null){
                                        // The root is cast to CoordinatorLayout, so the layout's
                                        // root must be one.
                                        return new MySubscriptionsBinding((CoordinatorLayout)view, dataContainer, dataStatusView, noSubscriptionsText, signInActionView, signInBlock, subscriptionListLayout, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. For example, a layout without the toolbar passes
        // every other check and reports the toolbar's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
