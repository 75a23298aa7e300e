// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.ComposerView (tweet-composer is not served):
// the composer layout with its tweet text field and the callbacks its post button reports to.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ComposerView extends LinearLayout {
    public ComposerController.ComposerCallbacks callbacks;
    public final EditText tweetEditView;

    public ComposerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tweetEditView = new EditText(context);
        addView(tweetEditView);
    }

    public String getTweetText() {
        return tweetEditView.getText().toString();
    }
}
