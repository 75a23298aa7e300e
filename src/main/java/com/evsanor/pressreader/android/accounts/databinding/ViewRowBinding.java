package com.evsanor.pressreader.android.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pacificmagazines.newidea.R;

/** The views of the view_row layout: a title with a description line below it. */
public final class ViewRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView descriptionText;

    private ViewRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.descriptionText = rootView.findViewById(R.id.description_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewRowBinding bind(View view) {
        return new ViewRowBinding((LinearLayout) view);
    }
}
