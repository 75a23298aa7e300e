package tracking;

import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.view.model.UserInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports each sign-in to analytics. */
public final class LoginTracker {
    public final Context context;

    public LoginTracker(Context context) {
        this.context = context;
    }

    public void onLogin(UserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "account");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }
}
