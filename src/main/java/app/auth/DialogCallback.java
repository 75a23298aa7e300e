/*
 * Holds four captured values and a kind number, and accept runs one of four handlers for an
 * asynchronous result. Kind 0 takes a map of service keys to display names and either stops,
 * authorizes one service directly, or asks the user to pick a service in a dialog. Kind 1 shows a
 * book licence renewal message with its placeholders filled, or runs the close callback at once
 * when there is no message. Kind 2 stores a loaded service list in the loader and starts another
 * load if a reload was requested meanwhile; the default kind logs a feed error and calls load
 * again.
 */
package app.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.b_2;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.auth2.LoadState;
import app.auth2.BooleanFlag;
import app.auth2.DialogClickListener;
import app.catalog2.ServiceListLoader;
import app.dispatch2.ActionClickListener;
import app.actions.RetryAction;
import kotlin.jvm.functions.Function1;
import feeds.FeedRequest;
import io.reactivex.functions.Consumer;
import homefeed.HomeFeedLoader;
import app.dispatch.IssueRepository;
import issues.MessageCloseCallback;
import listeners.RouterClickListener;
import logging.Log2;
import paging.PageCursor;
import com.evsanor.pressreader.android.publications.model.Section;
import text.Strings;

// Shared callback holder; kind selects which captured values and body are used.
public final class DialogCallback implements Consumer {
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;

    /**
     * Parameters map by position to first, second, third and fourth; every branch casts them in
     * that order.
     */
    public DialogCallback(Object f, Object i, Object t, Object fo, int kind){
        this.first = f;
        this.second = i;
        this.third = t;
        this.fourth = fo;
        this.kind = kind;
    }

    @Override
    public final void accept(Object p) {
        // Stays null unless kind 1 shows a dialog; kind 1 then uses it to decide whether the close
        // callback must run directly.
        AlertDialog dialog = null;
        switch(kind){
            case 0: {
                DeviceAuthorizer deviceAuth = ((DeviceAuthorizer)first);
                String s0 =(String)second;
                String s1 = (String)third;
                String s2 = (String)fourth;
                HashMap serviceNames = (HashMap)p;
                // A null map ends the flow: progress is dismissed and hidden and nothing else is
                // called.
                if(serviceNames == null){
                    deviceAuth.dismissProgress();
                    AuthorizationException eN = new AuthorizationException("No Services");
                    deviceAuth.hideProgress();
                    return ;
                }else{
                    ArrayList toFilter = new ArrayList();
                    // Collects the keys still needing authorization: a service counts when the
                    // manager does not know it, it is not authorized, its user name differs from
                    // s0 ignoring case, or it is not activated.
                    for(Iterator it = serviceNames.keySet().iterator() ; it.hasNext();){
                        String serviceName = (String)it.next();
                        Service s = deviceAuth.serviceManager.getService(serviceName);
                        // Skip services already activated for this user name
                        if(s == null || !s.isAuthorized() || !s.userName.equalsIgnoreCase(s0) || !s.activated){
                            toFilter.add(serviceName);
                        }
                    }

                    deviceAuth.dismissProgress();
                    // A non-empty map with nothing left means every service is already activated
                    // for this user; the error is shown only while the authorizer is open,
                    // otherwise progress is just hidden. An empty map also leaves toFilter empty
                    // but falls through to the last branch with a zero-length array.
                    if(serviceNames.size() > 0 && toFilter.isEmpty()){
                        String err = deviceAuth.context.getString(R.string.error_user_name_is_already_activated);
                        if(deviceAuth.closed){
                            AuthorizationException excess = new AuthorizationException(err);
                            deviceAuth.hideProgress();
                            return ;
                        }else{
                            deviceAuth.showError(err);
                            return ;
                        }
                    }else if(toFilter.size() == 1){
                        // Exactly one candidate is authorized straight away with the three
                        // captured strings and its key.
                        deviceAuth.authorizeService(s0, s1, s2, (String)toFilter.get(0));
                        return ;
                    }else{
                        // Each position in the array holds the display name for the key at the
                        // same position in toFilter, the list AuthRequest receives; for keys [a,
                        // b], index 0 shows the name of a and index 1 the name of b.
                        String[] array = new String[toFilter.size()];

                        for(int im = 0; im < toFilter.size(); im += 1){
                            array[im] = (String) serviceNames.get(toFilter.get(im));
                        }

                        // The dialog context comes from the retry action's target authorizer;
                        // without a retry action, progress is hidden and no dialog appears.
                        RetryAction ori = deviceAuth.retryAction;
                        if(ori == null){
                            AuthorizationException nopes = new AuthorizationException("serviceChooser is null");
                            deviceAuth.hideProgress();
                            return ;
                        }

                        final AuthRequest callback = new AuthRequest(deviceAuth, s0, s1, s2, toFilter);
                        final Context dialogContext = ((DeviceAuthorizer)ori.target).context;
                        // A flag starting as false is shared with the click listener of kind 3.
                        BooleanFlag flag = new BooleanFlag((Object)false);

                        final b_2.a_2 builder = new b_2.a_2(dialogContext, R.style.Theme_Pressreader_Info_Dialog_Alert);
                        String title = dialogContext.getString(R.string.authorization_select_service);
                        builder.a.d = title;
                        builder.b(array, new DialogClickListener(flag, callback, 3));
                        builder.l();
                        return ;
                    }
                }
            }
            case 1: {
                IssueRepository i = (IssueRepository) first;
                Context c = (Activity) second;
                RouterFragment contentDescription = (RouterFragment) third;
                Function1 propKey = (Function1)fourth;
                IssueRepository.OpenBookRequest product =(IssueRepository.OpenBookRequest)p;

                // The close callback wraps the captured function and the request; it runs from the
                // Close button, or directly when no dialog was shown.
                MessageCloseCallback handler = new MessageCloseCallback(propKey, product);
                BookRenewLicenseMessage message = product.book.renewLicenseMessage;
                if(message != null){
                    String messageText = message.getMessage();
                    Map<String, String> keys = message.getParams();
                    if (keys != null) {
                        // Fill the {key} placeholders of the message
                        for (Map.Entry<String, String> entry : keys.entrySet()) {
                            String key = entry.getKey();
                            String tokenValue = entry.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("{");
                            stringBuilder.append(key);
                            stringBuilder.append("}");
                            // Each parameter key is wrapped in braces and passed to
                            // Strings.replace with its value, one key after another in map order;
                            // for example the key date gives the token {date}.
                            messageText = Strings.replace(messageText, stringBuilder.toString(), tokenValue);
                        }
                    }

                    CharSequence text = messageText;
                    // The positive button goes to the router listener kind 5 and the negative one
                    // to the close callback; show() returns the dialog, so dialog is non-null from
                    // here on.
                    dialog = (new AlertDialog.Builder(c)).setMessage(text).setPositiveButton(c.getString(R.string.books_license_expired_button_open_map), new RouterClickListener(contentDescription, 5)).setNegativeButton(c.getString(R.string.close), new ActionClickListener(handler, 3)).show();
                }
                if(dialog == null){
                    handler.invoke();
                }
                return ;
            }
            case 2: {
                List emptyResponse = (List)first;
                ServiceListLoader business = (ServiceListLoader)second;
                LoadState l = (LoadState)third;
                Function1 cb = (Function1)fourth;
                List models = (List)p;
                // Identity comparison: only the exact captured empty-response list stores the
                // captured state l unchanged; any other non-null list is merged into the current
                // state through copyWith, and null changes nothing and skips cb.
                if (models == emptyResponse) {
                    business.services = l;
                    cb.invoke(l);
                } else if (models != null) {
                    business.services = LoadState.copyWith(business.services, models, false, 2, null);
                    cb.invoke(business.services);
                }

                // Checked after every result, including null; the flag is cleared before
                // loadServices, so the new load starts with the flag reset.
                if (business.reloadRequested) {
                    business.reloadRequested = false;
                    business.loadServices(cb);
                }
                return ;
            }
            default: {
                HomeFeedLoader handl = (HomeFeedLoader)first;
                FeedRequest request = (FeedRequest)second;
                Section section = (Section)third;
                PageCursor error = (PageCursor)fourth;
                Throwable ex = (Throwable)p;
                // After logging, load runs again with the same request, section and cursor, with
                // false as its second argument.
                Log2.error(ex);
                handl.load(request, false, section, error);
                return ;
            }
        }
    }
}
