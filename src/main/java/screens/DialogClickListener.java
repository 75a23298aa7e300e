package screens;

import android.content.DialogInterface;

import app.component2.AppContainer;
import campaign.CampaignFragment;

/** A dialog button of a screen; kind picks the screen and what the button does. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                // The campaign's "Hotspots" button: look for hotspots nearby (asking for location
                // access when needed), then leave the claimed-out campaign.
                CampaignFragment fragment = (CampaignFragment) target;
                if (fragment.getActivity() != null) {
                    AppContainer.get().getLocationService().start(fragment.getActivity(), fragment::close);
                } else {
                    fragment.close();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
