package account.details;

import android.util.Pair;

import com.bumptech.glide.Glide;

import campaign.CampaignFragment;
import hotspot.HotspotCampaign;
import io.reactivex.functions.Consumer;

/** Hotspot status updates for a screen; kind picks the screen and what it does with them. */
public final class CallbackReceiver implements Consumer<Object> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CallbackReceiver(Object target, int kind) {
        this(target, null, kind);
    }

    public CallbackReceiver(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2: {
                // The campaign's logo is (re)loaded with each status of the hotspot.
                CampaignFragment fragment = (CampaignFragment) target;
                HotspotCampaign campaign = (HotspotCampaign) argument;
                if (fragment.logoView != null && fragment.getContext() != null) {
                    Glide.with(fragment).load(campaign.logoUrl).into(fragment.logoView);
                }
                return;
            }
            case 4: {
                // Leaving the hotspot (no sponsorship any more) ends its campaign screen.
                CampaignFragment fragment = (CampaignFragment) target;
                Pair<?, ?> status = (Pair<?, ?>) value;
                if (status.first == null) {
                    fragment.close();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
