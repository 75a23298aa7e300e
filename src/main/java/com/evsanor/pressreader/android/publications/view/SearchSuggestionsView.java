package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * The area under the search field where search suggestions are shown; the screen fills it.
 */
public class SearchSuggestionsView extends FrameLayout {

    /** Told which suggestion text was tapped. */
    public interface ClickedListener {
        void onSuggestionClicked(String text);
    }

    private final LinearLayout list;
    private ClickedListener clickedListener;

    public SearchSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClickedListener(ClickedListener listener) {
        this.clickedListener = listener;
    }

    /** Shows one row per text; tapping a row tells the listener. */
    public void showSuggestions(List<String> items) {
        list.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (clickedListener != null) {
                    clickedListener.onSuggestionClicked(item);
                }
            });
            list.addView(row);
        }
    }
}
