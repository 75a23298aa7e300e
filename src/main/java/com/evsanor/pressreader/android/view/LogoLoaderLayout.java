package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** A publication logo with a progress spinner over it while the cover loads. */
public class LogoLoaderLayout extends FrameLayout {
    public final ImageView logo;
    public final ProgressBar progress;

    public LogoLoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        logo = new ImageView(context);
        addView(logo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A View visibility (VISIBLE, INVISIBLE or GONE) for the logo. */
    public void setLogoVisibility(int visibility) {
        logo.setVisibility(visibility);
    }

    /** A View visibility (VISIBLE, INVISIBLE or GONE) for the spinner. */
    public void setLogoProgressVisibility(int visibility) {
        progress.setVisibility(visibility);
    }
}
