package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** A user's picture, or the initial of their name when there is no picture. */
public class AvatarView extends FrameLayout {
    public final ImageView imageView;
    public final TextView initialView;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialView = new TextView(context);
        initialView.setGravity(Gravity.CENTER);
        initialView.setTextColor(Color.WHITE);
        initialView.setBackgroundColor(Color.GRAY);
        addView(initialView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAvatar(String name, String url) {
        initialView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).circleCrop().into(imageView);
        }
    }

    /** Stops any picture load still running for this view and drops the picture shown. */
    public void release() {
        Glide.with(getContext()).clear(imageView);
        imageView.setImageDrawable(null);
    }
}
