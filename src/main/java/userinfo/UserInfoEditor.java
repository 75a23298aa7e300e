package userinfo;

import android.view.View;

/** Edits the user's details shown in view; failures are told to the user over view. */
public final class UserInfoEditor {
    public final View view;

    public UserInfoEditor(View view) {
        this.view = view;
    }
}
