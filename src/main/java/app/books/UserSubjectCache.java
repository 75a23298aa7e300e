/*
 * Keeps one state subject per user id. Each subject is created on its first request with
 * LoadState.Idle and reused afterwards.
 */
package app.books;

import android.content.Context;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.HashMap;

import pp.Intrinsics;

public final class UserSubjectCache {
    public final Context context;

    public final eo.a_2 disposables;

    public final HashMap<String, zo.a_2<LoadState<UserInfo>>> subjects;
    /** The user last loaded (kept with a failed reload, so the screen still shows it). */
    public UserInfo currentUser;

    public UserSubjectCache(Context context) {
        this.context = context;
        this.disposables = new eo.a_2();
        this.subjects = new HashMap<>();
    }

    /**
     * A missing entry is created once and stored, so every later call with the same id gets the
     * same subject.
     */
    public final zo.a_2<LoadState<UserInfo>> subjectFor(String userId) {
        Intrinsics.f(userId, "userId");
        zo.a_2<LoadState<UserInfo>> subject = subjects.get(userId);
        if (subject == null) {
            subject = zo.a_2.u(new LoadState.Idle());
            subjects.put(userId,
                         subject);
        }
        return subject;
    }
}
