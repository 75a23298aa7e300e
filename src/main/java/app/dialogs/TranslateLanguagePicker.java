/*
 * Shows a list dialog of translation languages for an edition page, an article or the user's own
 * languages. Language data lives in two static fields shared by all pickers. When languages is
 * null, showLanguageDialog only starts a request and returns; when userLanguages is null, it
 * starts a settings request and this call goes on without them. The source is chosen from mode,
 * pageInfo, article or userLanguages, and its items are ordered with initialLanguage first and the
 * last-used language next. The row the user picks goes to DialogChoiceListener together with the
 * ordered titles and the source.
 */
package app.dialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import account.Session;
import app.api.ImageUrls;
import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import app.auth2.ErrorConsumer;
import articles.Article;
import app.download.Edition;
import app.settings.UserSettings;
import transforms.CollectionsTransformer;
import translation.FlowTitleConsumer;
import flow.FlowTitles;
import usersettings.UserLanguagesConsumer;

public final class TranslateLanguagePicker {

    /**
     * Holds a dialog style resource id, not a list index; -1 selects the default style.
     */
    public int selectedIndex = -1;

    public Context context;
    public FlowViewType mode;
    public FlowTitles.FlowTitle initialLanguage;
    public Article article;
    public Edition pageInfo;
    public LanguageSelectListener listener;

    public eo.a_2 disposables = new eo.a_2();

    /**
     * Static, so once set it is shared by every picker in the process.
     */
    public static FlowTitles languages;
    public static HashSet userLanguages;

    public TranslateLanguagePicker(Context context,  FlowTitles.FlowTitle initialLanguage) {
        this.context = context;
        this.initialLanguage = initialLanguage;
    }

    public final void showLanguageDialog() {
        if (languages == null) {
            // No dialog appears on this call; the result goes to CollectionsTransformer kind 6 and
            // errors to ErrorConsumer.
            co.v_2 request = ImageUrls.get().u(do_.a_2.a());
            jo.g_2 observer = new jo.g_2<>(new CollectionsTransformer(this, 6), ErrorConsumer.INSTANCE);
            request.d(observer);
            disposables.c(observer);
            return;
        }

        // Runs FlowTitleConsumer over every title each time the dialog is shown.
        languages.all.forEach(new FlowTitleConsumer(languages));

        if (userLanguages == null) {
            // userLanguages stays null for the rest of this call, so the branch below may find no
            // user languages and show the toast.
            co.v_2 request = new ApiRequest(Session.get(), "user/settings").get().u(do_.a_2.a());
            jo.g_2 observer = new jo.g_2<>(UserLanguagesConsumer.INSTANCE, ErrorConsumer.INSTANCE);
            request.d(observer);
            disposables.c(observer);
        }

        FlowTitles.FlowTitle selectedLanguage = null;
        // Order of precedence: a page in SmartFlow or TextView mode, then the article, then the
        // user's languages. E.g. with no pageInfo and no article, user languages {en, xx} where
        // only en is found give a Group of one title.
        if ((mode == FlowViewType.SmartFlow || mode == FlowViewType.TextView) && pageInfo != null) {
            selectedLanguage = languages.findTitle(pageInfo.languageCode);
        } else if (article != null) {
            selectedLanguage = languages.findTitle(article.language);
        } else {
            HashSet<FlowTitles.FlowTitle> titles = new HashSet<FlowTitles.FlowTitle>();
            if (userLanguages != null) {
                for (String userLanguage : (HashSet<String>) userLanguages) {
                    FlowTitles.FlowTitle title = languages.findTitle(userLanguage);
                    if (title != null) {
                        titles.add(title);
                    }
                }
            }
            if (!titles.isEmpty()) {
                selectedLanguage = new FlowTitles.Group(titles);
            } else {
                Toast.makeText(this.context, R.string.language_not_supported, Toast.LENGTH_LONG).show();
                // An empty set ends the call here with a toast, before the null check below.
                return;
            }
        }

        if (selectedLanguage == null) {
            Toast.makeText(this.context, R.string.language_not_supported, Toast.LENGTH_LONG).show();
            return;
        }

        FlowTitles.FlowTitle initialLangugage = this.initialLanguage;
        String lastLanguage = AppContainer.get().settings().preferences.getString("last_used_translation_lang", "");
        FlowTitles.FlowTitle previousLanguage = null;
        List<FlowTitles.FlowTitle> titles = new ArrayList<FlowTitles.FlowTitle>();
        // Assumes items is a LinkedList; the stored code is compared ignoring case, so "FR"
        // matches "fr".
        for (FlowTitles.FlowTitle title2 : (LinkedList<FlowTitles.FlowTitle>)selectedLanguage.items) {
            if (lastLanguage.equalsIgnoreCase(title2.code)) {
                previousLanguage = title2;
            } else {
                titles.add(title2);
            }
        }

        // The prepends run in this order, so initialLanguage ends up first and the last-used
        // language second: items [en, fr, de], last used "fr" and initial X give [X, fr, en, de].
        if (previousLanguage != null) {
            titles.add(0, previousLanguage);
        }

        if (initialLangugage != null) {
            titles.add(0, initialLangugage);
        }

        String[] strings = new String[titles.size()];
        int index = 0;
        for (FlowTitles.FlowTitle title3 : titles) {
            strings[index++] = title3.name;
        }

        int dialogStyleRes = this.selectedIndex == -1 ? R.style.Theme_Pressreader_Light_Dialog_NoActionBar : this.selectedIndex;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, dialogStyleRes);
        builder.setTitle(R.string.translate);
        // The listener gets the same titles list the strings were built from, so a row index maps
        // to its title.
        builder.setItems(strings, new DialogChoiceListener(this, titles, selectedLanguage, 1));
        DismissHandler dismiss = new DismissHandler(this, 1);
        builder.setOnDismissListener(dismiss);
        AlertDialog dialog = builder.create();
        dialog.getListView().setContentDescription(dialog.getContext().getString(R.string.translation_languages_dialog_list_view_content_description));
        dialog.show();
    }

    /** The dialog's style resource (-1, the default, picks the light dialog style). */
    public int getThemeResId() {
        return selectedIndex;
    }

    public void setThemeResId(int themeResId) {
        this.selectedIndex = themeResId;
    }

    /** The flow the picker is opened from (mode). */
    public FlowViewType getViewType() {
        return mode;
    }

    public void setViewType(FlowViewType viewType) {
        this.mode = viewType;
    }

    /** The issue whose page language is translated from (pageInfo). */
    public Edition getEdition() {
        return pageInfo;
    }

    public void setEdition(Edition edition) {
        this.pageInfo = edition;
    }

    public LanguageSelectListener getOnLanguageSelected() {
        return listener;
    }

    public void setOnLanguageSelected(LanguageSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the language dialog. */
    public void show() {
        showLanguageDialog();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(FlowTitles.FlowTitle flowTitle);
    }
}
