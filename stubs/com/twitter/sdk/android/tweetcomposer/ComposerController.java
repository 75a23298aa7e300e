// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.ComposerController (tweet-composer is not
// served): its callbacks interface and the implementation that hands a posted tweet's text on.
package com.twitter.sdk.android.tweetcomposer;

public class ComposerController {
    public interface ComposerCallbacks {
        void onTweetPost(String tweetText);
    }

    public interface TweetPoster {
        void post(String tweetText);
    }

    public static class ComposerCallbacksImpl implements ComposerCallbacks {
        private final TweetPoster poster;

        public ComposerCallbacksImpl(TweetPoster poster) {
            this.poster = poster;
        }

        @Override
        public void onTweetPost(String tweetText) {
            poster.post(tweetText);
        }
    }
}
