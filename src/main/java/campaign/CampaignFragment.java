package campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fragments.BaseFragment;
import hotspot.HotspotCampaign;
import io.reactivex.disposables.CompositeDisposable;
import themes.CampaignTheme;

/**
 * A hotspot sponsor's campaign: its logo, title, description and the button that claims an issue.
 * The campaign and its theme are set when the campaign has loaded (ResultConsumer kind 6).
 */
public class CampaignFragment extends BaseFragment {
    public HotspotCampaign campaign;
    public CampaignTheme theme;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public View contentView;
    public View progressView;
    public View gradientView;
    public ImageView logoView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView footerView;
    public Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        gradientView = new View(inflater.getContext());
        logoView = new ImageView(inflater.getContext());
        titleView = new TextView(inflater.getContext());
        descriptionView = new TextView(inflater.getContext());
        actionButton = new Button(inflater.getContext());
        footerView = new TextView(inflater.getContext());
        content.addView(gradientView);
        content.addView(logoView);
        content.addView(titleView);
        content.addView(descriptionView);
        content.addView(actionButton);
        content.addView(footerView);
        contentView = content;
        progressView = new ProgressBar(inflater.getContext());
        root.addView(content);
        root.addView(progressView);
        return root;
    }

    /** Draws the texts in the theme's colours and hides the progress. */
    public void applyTheme() {
        if (theme == null || titleView == null) {
            return;
        }
        titleView.setTextColor(theme.titleColor);
        descriptionView.setTextColor(theme.textColor);
        footerView.setTextColor(theme.textColor);
        progressView.setVisibility(View.GONE);
    }

    /** Leaves the campaign screen. */
    public void close() {
        navigateBackOrFinish();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
