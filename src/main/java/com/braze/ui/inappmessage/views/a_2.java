package com.braze.ui.inappmessage.views;

import android.view.View;

import homefeed2.InterestClickListener;

import model.InterestTopic;

/**
 * Click listener with two captured values. Kind 12 reports a tapped interest cell of the home
 * feed to its listener.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a_2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                InterestClickListener listener = (InterestClickListener) this.target;
                InterestTopic topic = (InterestTopic) this.argument;
                listener.onInterestClicked(topic);
                return;
            }
        }
    }
}
