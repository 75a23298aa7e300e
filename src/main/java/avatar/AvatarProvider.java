package avatar;

import android.widget.ImageView;

/** A screen that shows the user's avatar, for the avatar upload to size and fill. */
public interface AvatarProvider {
    ImageView getAvatarView();
}
