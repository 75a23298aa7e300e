package app.articlemenu;

import android.widget.PopupWindow;

/** The article menu closed: its running requests end and its anchor is let go. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ArticleMenuPopup popup;

    public PopupDismissListener(ArticleMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.disposables.d();
        popup.anchorView = null;
        popup.onHidden();
    }
}
