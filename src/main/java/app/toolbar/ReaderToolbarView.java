package app.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/** The reader's toolbar: its primary button (the main action of the screen) and its other actions. */
public class ReaderToolbarView extends LinearLayout {
    public final Button primaryButton;

    public ReaderToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryButton = new Button(context);
        addView(primaryButton);
    }
}
