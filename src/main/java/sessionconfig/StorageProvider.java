package sessionconfig;

import android.content.SharedPreferences;

/** Where the usage session is kept between starts of the app. */
public interface StorageProvider {
    SharedPreferences preferences();
}
