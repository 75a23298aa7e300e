package uc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A user's profile header: the avatar (loaded by CallbackDispatcher kind 2). */
public class ProfileView extends LinearLayout {
    public final ImageView avatarView;

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        addView(avatarView);
    }
}
