package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a list while it loads or when it has nothing to show: a spinner with a caption, or a
 * message with an optional retry button.
 */
public class LoadingStatusView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;
    private View.OnClickListener retryListener;

    public LoadingStatusView(Context context) {
        this(context, null);
    }

    public LoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(android.R.string.ok);
        retryButton.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        column.addView(progressBar);
        column.addView(messageView);
        column.addView(retryButton);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hide();
    }

    /** The retry button under the message; callers may set their own click listener on it. */
    public Button getButton() {
        return retryButton;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showLoading(String text) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setText(text);
        messageView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        retryButton.setVisibility(GONE);
    }

    public void showMessage(String message, boolean showRetry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        retryButton.setVisibility(showRetry ? VISIBLE : GONE);
    }
}
