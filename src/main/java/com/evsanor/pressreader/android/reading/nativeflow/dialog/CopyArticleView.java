package com.evsanor.pressreader.android.reading.nativeflow.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The article as plain selectable text, to copy from, with a close button above it. The text is
 * filled in by the dialog (ArticleTextLayoutListener) once the view has its width. text and
 * textView are the same view.
 */
public class CopyArticleView extends LinearLayout {
    /** The dialog that shows the view: told when the user closes it. */
    public interface Listener {
        void onCancel();
    }

    public final TextView text;
    public final TextView textView;

    public CopyArticleView(Context context, View.OnClickListener closeListener) {
        super(context);
        setOrientation(VERTICAL);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(0);
        close.setOnClickListener(closeListener);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        addView(close, closeParams);
        ScrollView scroll = new ScrollView(context);
        TextView body = new TextView(context);
        body.setTextIsSelectable(true);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        body.setPadding(padding, 0, padding, padding);
        scroll.addView(body, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        this.text = body;
        this.textView = body;
    }
}
