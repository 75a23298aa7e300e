package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.channels.NewspaperPicker;
import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityTracker;

/**
 * A bottom sheet listing newspapers to pick a channel from; the picked one is opened on the
 * channels route and the sheet closes (ChannelPickListener).
 */
public class ChannelPickerSheet extends BottomSheetDialogFragment {
    private final List<IssueInfo> newspapers = new ArrayList<>();

    /** The newspapers the sheet lists; set before it is shown. */
    public void setNewspapers(List<IssueInfo> items) {
        newspapers.clear();
        newspapers.addAll(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewspaperPicker picker = new NewspaperPicker(inflater.getContext());
        picker.setNewspapers(newspapers);
        picker.setListener(new ChannelPickListener(this));
        return picker;
    }

    /** The router the sheet was shown from (the nearest above it), else the activity's main router. */
    public RouterFragment getRouterFragment() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof RouterFragment) {
                return (RouterFragment) parent;
            }
        }
        return getContext() != null ? ActivityTracker.getRouterFragment(getContext()) : null;
    }
}
