/*
 * Callback for a view that supplies a Context, receives UserInfo updates and can be started.
 */
package app.ui.callback;

import android.content.Context;

import com.evsanor.pressreader.android.view.model.UserInfo;

public interface UserInfoView {

    Context getContext();

    void updateUser(UserInfo userInfo);

    void start();
}
