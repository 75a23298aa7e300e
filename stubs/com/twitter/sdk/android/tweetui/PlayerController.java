// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetui.PlayerController (tweet-ui is not served): the
// controller of the tweet video player with its control bar view.
package com.twitter.sdk.android.tweetui;

import android.view.View;

public class PlayerController {
    public final View videoControlView;

    public PlayerController(View videoControlView) {
        this.videoControlView = videoControlView;
    }
}
