package app.dispatch2;

import android.view.View;

import app.autotranslate.TranslatedPopup;

/**
 * Click on the "translated into" row of the translation popup (kind 2): the host is told to pick
 * a translation language, then the popup closes.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final TranslatedPopup.TranslatedPopupListener listener;
    public final TranslatedPopup popup;
    public final int kind;

    public PopupClickListener(TranslatedPopup.TranslatedPopupListener listener, TranslatedPopup popup, int kind) {
        this.listener = listener;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onTranslateClicked();
        this.popup.dismiss();
    }
}
