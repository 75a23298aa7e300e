package clicks;

import app.articlemenu.ArticleMenuPopup;
import menu.MenuItem2;

/** Kind 15: the "settings" entry of the article menu. */
public final class PopupClicks implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final int kind;

    public PopupClicks(ArticleMenuPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 15:
                popup.dismiss();
                if (popup.presenter != null) {
                    popup.presenter.openSettings();
                }
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
