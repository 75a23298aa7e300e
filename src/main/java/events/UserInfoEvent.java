package events;

import com.evsanor.pressreader.android.view.model.UserInfo;

/** Posted on the bus when the signed-in user's information was loaded or changed. */
public class UserInfoEvent {
    public final UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
