/*
 * Reacts to the translated popup's auto-translate switch by adding, replacing or removing a saved
 * language pair. Turning the switch on when the saved list is full and holds no pair for the
 * source language opens a limit dialog and flips the switch back off. Any other change goes
 * straight to AutoTranslationRepository. Turning on replaces the pair for that source language.
 * Turning off logs an analytics event and removes the pair.
 */
package app.autotranslate;

import android.content.Context;
import android.widget.CompoundButton;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.firebase.AnalyticsTracker;
import analytics.AnalyticsTracker2;

import app.component2.AppContainer;

import dialog.AutoTranslationLimitDialog;

import flow.FlowTitles;

public final class AutoTranslateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TranslatedPopup popup;
    public final FlowTitles.FlowTitle source;
    public final FlowTitles.FlowTitle translate;
    public final ContentType type;
    public final AnalyticsTracker2.FlowType flowType;
    public final TranslatedPopup.TranslatedPopupListener listener;

    public AutoTranslateSwitchListener(TranslatedPopup popup,
                                       FlowTitles.FlowTitle source,
                                       FlowTitles.FlowTitle translate,
                                       ContentType type,
                                       AnalyticsTracker2.FlowType flowType,
                                       TranslatedPopup.TranslatedPopupListener listener) {
        this.popup = popup;
        this.source = source;
        this.translate = translate;
        this.type = type;
        this.flowType = flowType;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TranslatedPopup popup = this.popup;
        FlowTitles.FlowTitle source = this.source;
        FlowTitles.FlowTitle translate = this.translate;
        ContentType type = this.type;
        AnalyticsTracker2.FlowType flowType = this.flowType;
        TranslatedPopup.TranslatedPopupListener listener = this.listener;
        // canAddAutoTranslation returns true only when the saved pairs have reached the configured
        // maximum and none of them starts from the source language. So this branch handles a new
        // source language added to a full list. Turning off, turning on with room left, or turning
        // on a source that is already saved all go to the else branch.
        if (isChecked && AppContainer.getInstance().translationModule.autoTranslationRepository.canAddAutoTranslation(source)) {
            // Pair limit reached: let the user choose a pair to replace
            AutoTranslationLimitDialog tp = new AutoTranslationLimitDialog();
            Context context = popup.getContentView().getContext();
            AutoTranslationLimitDialog.Languages info = new AutoTranslationLimitDialog.Languages(source, translate);

            AnalyticsTracker2.FlowType dialogFlowType;

            // The dialog's flow type comes from the content type, not from the flowType field.
            // TEXT_VIEW maps to DOWNLOADED_ISSUE and ARTICLE_DETAILS maps to DOWNLOADED_ARTICLE.
            // Any other value throws.
            switch (type) {
                case TEXT_VIEW:
                    dialogFlowType = AnalyticsTracker2.FlowType.DOWNLOADED_ISSUE;
                    break;
                case ARTICLE_DETAILS:
                    dialogFlowType = AnalyticsTracker2.FlowType.DOWNLOADED_ARTICLE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Confirming the dialog calls listener.onTranslateClicked and dismisses the popup.
            // Cancelling does nothing, because the switch is reset below either way.
            tp.show(context, info, dialogFlowType, new TranslatePopupCallback(listener, popup));
            // Turns the switch back off while the dialog is open. The listener is detached
            // meanwhile, so onCheckedChanged does not fire again.
            popup.autoTranslateSwitch.setOnCheckedChangeListener(null);
            // isChecked is always true in this branch, so this turns the switch off.
            popup.autoTranslateSwitch.setChecked(!isChecked);
            popup.autoTranslateSwitch.setOnCheckedChangeListener(this);
        } else {
            AutoTranslationRepository atRepo = AppContainer.getInstance().translationModule.autoTranslationRepository;
            AnalyticsTracker analytics = AppContainer.getInstance().analytics;
            if (isChecked) {
                // Any saved pair with the same source language is dropped first. For example,
                // switching on en to de while en to fr is saved leaves only en to de.
                atRepo.replaceAutoTranslation(source, translate);
            } else {
                // The flowType field is used only here. The target code is passed before the
                // source code.
                analytics.trackAutoTranslationDisabled(
                        translate.name2ISO,
                        source.name2ISO,
                        flowType);
                atRepo.userSettings.removeAutoTranslationPair(
                        new LanguagePair(source.name2ISO, translate.name2ISO)
                );
            }
        }
    }
}
