package pages;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pressreader.android.NewspaperView;

/** Lists the pages of the open edition by number; picking one opens it in the viewer. */
public final class PageSelectorDialog {
    private final NewspaperView view;

    public PageSelectorDialog(NewspaperView view) {
        this.view = view;
    }

    public void show() {
        int count = view.edition != null ? view.edition.getPageCount() : 0;
        CharSequence[] pages = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            pages[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(view)
                .setSingleChoiceItems(pages, view.currentPage, (dialog, which) -> {
                    dialog.dismiss();
                    view.openPage(which);
                })
                .show();
    }
}
