/*
 * A consumer that passes each received value on to one subject, depending on mode. Mode 0 wraps a
 * UserInfo in LoadState.LoadStateLoaded with false. Any other mode passes the received List
 * unchanged.
 */
package app.books;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.List;

import pp.Intrinsics;

public final class UserSubjectConsumer implements fo.e_2 {

    public final zo.a_2 subject;

    /**
     * 0 wraps UserInfo values; every other value forwards lists as they arrive.
     */
    public final int mode;

    public UserSubjectConsumer(zo.a_2 subject, int mode) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                zo.a_2 userSubject = subject;
                UserInfo it = (UserInfo) o;
                Intrinsics.f(
                        userSubject, "$userSubject");
                Intrinsics.e(it, "it");
                userSubject.c(new LoadState.LoadStateLoaded(it, false));
                break;
            }
            default: {
                subject.c(
                        (List) o);
            }
        }
    }
}
