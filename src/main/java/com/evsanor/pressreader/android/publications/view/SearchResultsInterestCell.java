package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.Density;

/** One interest in the search results: its picture, its name and the line under it. */
public class SearchResultsInterestCell extends LinearLayout {
    public final ImageView image;
    public final TextView name;
    public final TextView description;

    public SearchResultsInterestCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * Density.scale)));
        name = new TextView(context);
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        addView(name, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        description = new TextView(context);
        description.setMaxLines(2);
        description.setEllipsize(TextUtils.TruncateAt.END);
        description.setVisibility(View.GONE);
        addView(description, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setName(String text) {
        name.setText(text);
    }

    /** The cell is about to show another interest: the old picture and texts go. */
    public void recycle() {
        image.setImageBitmap(null);
        name.setText(null);
        description.setText(null);
        description.setVisibility(View.GONE);
    }
}
