/*
 * Handles the limit dialog's outcome for a translated popup. Confirming triggers the translate
 * action and closes the popup; cancelling changes nothing.
 */
package app.autotranslate;

import dialog.AutoTranslationLimitDialog;

public final class TranslatePopupCallback implements AutoTranslationLimitDialog.Callback {
    public final TranslatedPopup.TranslatedPopupListener listener;
    public final TranslatedPopup popup;

    public TranslatePopupCallback(TranslatedPopup.TranslatedPopupListener listener, TranslatedPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        listener.onTranslateClicked();
        popup.dismiss();
    }
}
