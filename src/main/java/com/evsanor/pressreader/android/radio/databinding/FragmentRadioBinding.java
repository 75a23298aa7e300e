package com.evsanor.pressreader.android.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;

import com.pacificmagazines.newidea.R;

/**
 * The views of the fragment_radio layout (the radio player screen): its toolbar with title,
 * masthead, contents and close buttons, the article preview switcher, and the playback controls.
 */
public final class FragmentRadioBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ViewSwitcher articlePreviewSwitcher;
    public final ImageView playbackControlNext;
    public final ImageView playbackControlPlay;
    public final ImageView playbackControlPrev;
    public final ImageView playbackControlRewind15;
    public final ImageView playbackControlSkip15;
    public final TextView playbackControlSpeed;
    public final TextView playbackControlStatus;
    public final SeekBar radioPlaybackProgress;
    public final View radioToolbar;
    public final ImageView radioToolbarClose;
    public final ImageView radioToolbarMasthead;
    public final TextView radioToolbarTitle;
    public final ImageView radioToolbarToc;

    public FragmentRadioBinding(RelativeLayout rootView, ViewSwitcher articlePreviewSwitcher, ImageView playbackControlNext,
                                ImageView playbackControlPlay, ImageView playbackControlPrev, ImageView playbackControlRewind15,
                                ImageView playbackControlSkip15, TextView playbackControlSpeed, TextView playbackControlStatus,
                                SeekBar radioPlaybackProgress, View radioToolbar, ImageView radioToolbarClose,
                                ImageView radioToolbarMasthead, TextView radioToolbarTitle, ImageView radioToolbarToc) {
        this.rootView = rootView;
        this.articlePreviewSwitcher = articlePreviewSwitcher;
        this.playbackControlNext = playbackControlNext;
        this.playbackControlPlay = playbackControlPlay;
        this.playbackControlPrev = playbackControlPrev;
        this.playbackControlRewind15 = playbackControlRewind15;
        this.playbackControlSkip15 = playbackControlSkip15;
        this.playbackControlSpeed = playbackControlSpeed;
        this.playbackControlStatus = playbackControlStatus;
        this.radioPlaybackProgress = radioPlaybackProgress;
        this.radioToolbar = radioToolbar;
        this.radioToolbarClose = radioToolbarClose;
        this.radioToolbarMasthead = radioToolbarMasthead;
        this.radioToolbarTitle = radioToolbarTitle;
        this.radioToolbarToc = radioToolbarToc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRadioBinding bind(View root) {
        return new FragmentRadioBinding((RelativeLayout) root,
                find(root, R.id.article_preview_switcher), find(root, R.id.playback_control_next),
                find(root, R.id.playback_control_play), find(root, R.id.playback_control_prev),
                find(root, R.id.playback_control_rewind15), find(root, R.id.playback_control_skip15),
                find(root, R.id.playback_control_speed), find(root, R.id.playback_control_status),
                find(root, R.id.radio_playback_progress), find(root, R.id.radio_toolbar),
                find(root, R.id.radio_toolbar_close), find(root, R.id.radio_toolbar_masthead),
                find(root, R.id.radio_toolbar_title), find(root, R.id.radio_toolbar_toc));
    }

    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
