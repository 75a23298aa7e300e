/*
 * Displays a popup describing the language content was translated into, with an auto-translate
 * switch for the current pair. The constructor inflates the layout, caps its size to the display
 * and caches the views. bind fills the texts and the switch state and wires the click and switch
 * handlers. showAtView places the popup near the bottom of the screen. Switch changes go to
 * AutoTranslateSwitchListener, which may open a limit dialog.
 */
package app.autotranslate;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.evsanor.pressreader.android.reading.nativeflow.TranslationBadgeView;
import com.pacificmagazines.newidea.R;

import analytics.AnalyticsTracker2;

import app.component2.AppContainer;
import app.dispatch2.ListenClickListener;
import app.dispatch2.PopupClickListener;

import flow.FlowTitles;

import text.TextStyler;

import util.Density;
import kotlin.jvm.internal.Intrinsics;

import articles.ArticlePresenter;

public final class TranslatedPopup extends PopupWindow {

    public static final int INITIAL_FLAG = 0;
    public final View translatedIntoContainer;
    public final AppCompatTextView translatedIntoLanguageTextView;
    public final View autoTranslateContainer;
    public final AppCompatTextView autoTranslateFromToTextView;
    public final SwitchCompat autoTranslateSwitch;
    public final View disclaimerTextView;

    public TranslatedPopup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_translated, null);
        setContentView(contentView);
        Point displaySize = Density.getDisplaySize(context);
        int width = (int) context.getResources().getDimension(R.dimen.translated_popup_width);
        // Example: a width dimension of 1200 px on a 1080 px wide display gives a popup 1080 px
        // wide. The height is capped the same way.
        setWidth(width > displaySize.x ? displaySize.x : width);
        int height = (int) context.getResources().getDimension(R.dimen.translated_popup_height);
        setHeight(height > displaySize.y ? displaySize.y : height);
        // Being focusable lets the popup take touches and key events, including back.
        setFocusable(true);

        // A transparent background keeps only the layout's own drawing visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View findViewById = getContentView().findViewById(R.id.translated_into_container);
        translatedIntoContainer = findViewById;
        View findViewById2 = getContentView().findViewById(R.id.translated_into_language_text_view);
        translatedIntoLanguageTextView = (AppCompatTextView) findViewById2;
        View findViewById3 = getContentView().findViewById(R.id.auto_translate_container);
        autoTranslateContainer = findViewById3;
        View findViewById4 = getContentView().findViewById(R.id.auto_translate_from_to_text_view);
        autoTranslateFromToTextView = (AppCompatTextView) findViewById4;
        View findViewById5 = getContentView().findViewById(R.id.auto_translate_switch);
        autoTranslateSwitch = (SwitchCompat) findViewById5;
        View findViewById6 = getContentView().findViewById(R.id.disclaimer_text_view);
        disclaimerTextView = findViewById6;
    }

    public final void bind(FlowTitles.FlowTitle source,
                           FlowTitles.FlowTitle translate,
                           ContentType type,
                           AnalyticsTracker2.FlowType flowType,
                           boolean canAutoTranslate,
                           TranslatedPopupListener listener) {
        // The auto-translate row shows only when at least one content type is enabled and the
        // caller allows it.
        autoTranslateContainer.setVisibility(AppContainer.getInstance().translationModule.autoTranslationRepository.isAnyTypeEnabled()
                && canAutoTranslate ? View.VISIBLE : View.GONE);

        translatedIntoLanguageTextView.setText(translate != null ? translate.displayName : null);
        // source must be non-null, because its displayName is read here. translate may be null.
        autoTranslateFromToTextView.setText(
                TextStyler.colorize(getContentView().getContext(),
                        getContentView().getContext().getString(R.string.translated_popup_auto_translate_from_to,
                                source.displayName,
                                translate != null ? translate.displayName : null),
                        R.color.white_55));

        // The switch is on when this language pair is already saved for auto translation
        AutoTranslationRepository repository = AppContainer.getInstance().translationModule.autoTranslationRepository;
        boolean autoTranslateOn = false;
        // This mirrors the repository's rule: the global setting must be on and this content type
        // must map to true before a saved pair can mark the switch on.
        if (repository.isAutoTranslationEnabled() && Intrinsics.areEqual(repository.typeEnabled.get(type), Boolean.TRUE)) {
            for (LanguagePair item : repository.userSettings.getAutoTranslationPairs()) {
                if (Intrinsics.areEqual(item.sourceLanguage, source.name2ISO)
                        && Intrinsics.areEqual(item.targetLanguage, translate != null ? translate.name2ISO : null)) {
                    autoTranslateOn = true;
                    break;
                }
            }
        }
        // The state is set before the listener created below is attached, so the initial value
        // does not trigger it.
        autoTranslateSwitch.setChecked(autoTranslateOn);
        translatedIntoContainer.setOnClickListener(new PopupClickListener(listener, this, 2));
        // Without a target language no pair can be saved, so the switch gets no listener and is
        // passed to ArticlePresenter.disable instead.
        if(translate != null) {
            autoTranslateSwitch.setOnCheckedChangeListener(new AutoTranslateSwitchListener(this, source, translate, type, flowType, listener));
        } else {
            ArticlePresenter.disable(autoTranslateSwitch);
        }
        disclaimerTextView.setOnClickListener(new ListenClickListener(this, 6));
    }

    public final void showAtView(TranslationBadgeView view_1) {
        final int[] view_1LocationInWindow = new int[2];
        view_1.getLocationOnScreen(view_1LocationInWindow);
        // The 144 dp offset is measured up from the bottom edge. Example: at density 2.0 it is 288
        // px.
        int offsetY = (int) (144 * Density.density);
        showAtLocation(view_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
    }

    public interface TranslatedPopupListener {
        void onTranslateClicked();

        void onPopupDismissed();
    }
}
