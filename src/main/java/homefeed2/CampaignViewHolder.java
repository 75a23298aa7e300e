package homefeed2;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

/** A campaign card of the home feed, with a menu (share) that is closed when it is used. */
public class CampaignViewHolder extends RecyclerView.ViewHolder {
    public Campaign campaign;
    public PopupMenu menu;

    /** The campaign a card shows: its id (reported when shared) and its link. */
    public static final class Campaign {
        public final String id;
        public final String url;

        public Campaign(String id, String url) {
            this.id = id;
            this.url = url;
        }
    }

    public CampaignViewHolder(View itemView) {
        super(itemView);
    }

    public void closeMenu() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }
}
