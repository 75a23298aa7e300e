package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pacificmagazines.newidea.R;

/**
 * A video in the page with a full-screen button. The button (handlers.ClickHandler kind 1) grows
 * the view to the screen and back; mViewParams keeps the size it had in the page. In forced full
 * screen the button only cancels, when cancelling is enabled.
 */
public class VideoView extends FrameLayout {

    public interface OnCancelListener {
        void onCancel();
    }

    public final android.widget.VideoView mVideoView;
    public final ImageButton mFullScreenButton;
    /** The layout params the view had in the page, restored when leaving full screen. */
    public ViewGroup.MarginLayoutParams mViewParams;
    public boolean mFullScreen;
    public boolean mForceFullScreen;
    public boolean hideVideoOnFull;
    public boolean cancelEnabled;
    public OnCancelListener mOnCancelListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new android.widget.VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mFullScreenButton = new ImageButton(context);
        mFullScreenButton.setImageResource(R.drawable.am_fullscreen);
        mFullScreenButton.setOnClickListener(new handlers.ClickHandler(this, 1));
        addView(mFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The first params set are the page size, kept for the way back from full screen.
        if (mViewParams == null && params instanceof ViewGroup.MarginLayoutParams) {
            mViewParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) params);
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }
}
