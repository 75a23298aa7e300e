// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.internal.util.ObservableScrollView (tweet-composer
// is not served). a_2 is the R8 name of its ScrollViewListener; the app's implementer calls and implements none of
// its members, so the listener here has none either.
package com.twitter.sdk.android.tweetcomposer.internal.util;

import android.content.Context;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public a_2 listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public interface a_2 {
    }
}
