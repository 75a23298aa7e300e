package taps;

import app.articlemenu.ArticleMenuPopup;
import menu.MenuItem2;

/** Kind 16: the "text size" entry of the article menu. */
public final class PopupTaps implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final int kind;

    public PopupTaps(ArticleMenuPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 16:
                popup.dismiss();
                if (popup.presenter != null) {
                    popup.presenter.showFontSize();
                }
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
