package app.catalog2;

import app.radio.RadioEvent;
import app.radio.RadioViewModel;
import radiodata.ArticleItem;
import radiodata.RadioData;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Kind 7: the radio's article data arrived; its sections go to the view model's sections provider,
 * and the radio screen gets it together with the issue, the page renderer and the item it plays
 * (NewRadioData).
 */
public final class CatalogCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CatalogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7: {
                RadioViewModel viewModel = (RadioViewModel) target;
                RadioData data = (RadioData) value;
                // The picked article provides the data's sections; the first article of its
                // current section is the one to play.
                if (viewModel.sectionsProvider != null) {
                    viewModel.sectionsProvider.sections.addAll(data.getSections());
                }
                viewModel.buildSections();
                List<ArticleItem> playlist = viewModel.getPlaylist();
                viewModel.radioItem = playlist != null && !playlist.isEmpty() ? playlist.get(0) : null;
                viewModel.emitEvent(new RadioEvent.NewRadioData(data, viewModel.libraryItem,
                        viewModel.pdfController, viewModel.radioItem));
                break;
            }
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
    }
}
