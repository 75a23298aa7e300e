/*
 * A deferred callback that copies the email of a UserInfo onto a Braze user when invoked.
 */
package app.analytics.firebase;

import com.braze.BrazeUser;
import com.evsanor.pressreader.android.view.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailUpdate extends Lambda implements Function0 {
    public final BrazeUser user;
    public final UserInfo userInfo;

    @Override
    public final Object invoke() {
        // The email is read at invoke time and passed on as it is then, without any check.
        this.user.setEmail(this.userInfo.email);
        return Unit.INSTANCE;
    }

    public EmailUpdate(BrazeUser user, UserInfo userInfo) {
        super(0);
        this.user = user;
        this.userInfo = userInfo;
    }
}
