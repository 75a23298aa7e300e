package userinfo;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;

/** Keeps a user details form (view) in step with the details saved on the server. */
public final class UserInfoController {
    public final BaseUserInfoView view;

    public UserInfoController(BaseUserInfoView view) {
        this.view = view;
    }
}
