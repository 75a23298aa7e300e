// Stand-in for an R8 name in Twitter Kit's tweet-ui (not served): the video control view's holder of the player,
// a (d = isPlaying, f = pause, i = start), which wraps the platform's MediaController.MediaPlayerControl.
package com.twitter.sdk.android.tweetui;

import android.widget.MediaController;

public class b_2 {
    public final Player a;

    public b_2(MediaController.MediaPlayerControl player) {
        this.a = new Player(player);
    }

    public static final class Player {
        public final MediaController.MediaPlayerControl player;

        public Player(MediaController.MediaPlayerControl player) {
            this.player = player;
        }

        public boolean d() {
            return player.isPlaying();
        }

        public void f() {
            player.pause();
        }

        public void i() {
            player.start();
        }
    }
}
